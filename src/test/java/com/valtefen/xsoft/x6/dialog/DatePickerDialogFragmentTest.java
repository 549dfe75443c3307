/*
 * Tests show a DatePickerDialogFragment in a plain FragmentActivity and check the DatePickerDialog
 * it wraps. The main looper is drained after showing and after each click, because fragment
 * transactions and the dialog's work run from it. The date values pass through unchanged, with the
 * month numbered from 0 as DatePicker does.
 */
package com.valtefen.xsoft.x6.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogFragmentTest {

    @Test
    public void okDeliversThePickedDateOnce() {
        // A set-up activity is needed for a resumed fragment manager to show the dialog in.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        // The listener turns each picked date into "year-month-day", so the list shows how many
        // times and with what it was called.
        DatePickerDialogFragment fragment = DatePickerDialogFragment.show(activity.getSupportFragmentManager(),
                (view, year, month, day) -> picked.add(year + "-" + month + "-" + day), 1990, 4, 17);
        // The show transaction runs from the main looper, so the dialog exists only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        // Changing the date on the picker is what OK must report, not the initial 1990-4-17.
        dialog.updateDate(1991, 0, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The list holds exactly one entry, so OK reports the date once, with the month as set
        // (0).
        assertEquals("[1991-0-2]", picked.toString());
    }

    @Test
    public void cancelIsHiddenWhenAsked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        DatePickerDialogFragment fragment = DatePickerDialogFragment.show(activity.getSupportFragmentManager(),
                (view, year, month, day) -> picked.add(year + "-" + month + "-" + day), 1990, 4, 17, false);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();

        // The negative button is hidden with GONE. The initial date is shown as passed, and
        // nothing is reported without OK.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(1990, dialog.getDatePicker().getYear());
        assertEquals(4, dialog.getDatePicker().getMonth());
        assertEquals(17, dialog.getDatePicker().getDayOfMonth());
        assertTrue(picked.isEmpty());
    }

    @Test
    public void okAfterARotationClosesThePicker() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DatePickerDialogFragment.show(screen.get().getSupportFragmentManager(),
                (view, year, month, day) -> { }, 1990, 4, 17);
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating the activity stands for a rotation; the fragment is restored by the manager
        // under its tag.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored fragment is found under the tag "DatePickerDialogFragment", and its new
        // dialog still shows the initial date.
        DatePickerDialogFragment fragment = (DatePickerDialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("DatePickerDialogFragment");
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        assertEquals(1990, dialog.getDatePicker().getYear());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // OK on the restored dialog still closes it, although this listener was set on the
        // fragment shown before the rotation.
        assertFalse(dialog.isShowing());
    }
}
