/*
 * Shows a date picker as a DialogFragment and hands the chosen year, month and day to a
 * caller-supplied OnDateSetListener. The static show methods put the starting date and a
 * cancel-button flag into the arguments Bundle, add the fragment and then attach the listener.
 * onCreateDialog later reads those arguments and builds one DatePickerDialog, kept in
 * mPickerDialog and shared by the click handlers, the show listener and updateDate. On JELLY_BEAN
 * and above the date is delivered only by a custom OK button, while older releases pass the
 * listener to the dialog's constructor. The lifecycle overrides wrap each super call in NBS
 * tracing calls.
 */
package com.valtefen.xsoft.x6.dialog;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;

/**
 * @description： 日期选择对话框
 */
@NBSInstrumented
public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Keys of the arguments Bundle written by show and read in onCreateDialog; the month is stored
     * as given, so it follows Calendar's zero-based months where 0 is January.
     */
    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_DAY = "day";
    public static final String KEY_IS_SHOW_CANCEL = "isShowCancel";

    public NBSTraceUnit _nbs_trace;
    /**
     * Built once in onCreateDialog and returned again on later calls for this instance; it is null
     * before that, which makes updateDate do nothing.
     */
    private DatePickerDialog mPickerDialog;
    /**
     * On releases below JELLY_BEAN this is read once when the dialog is built, so a later
     * setOnDateSetListener call does not reach that dialog.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    // 带有日期参数的显示
    public static DatePickerDialogFragment show(FragmentManager fragmentManager, DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int day) {
        // Defaults isShowCancel to true, so the cancel button stays visible.
        return show(fragmentManager, dateSetListener, year, month, day, true);
    }

    /**
     * Month is zero-based as in Calendar, so passing 11 opens the picker on December; the fragment
     * is added under the tag "DatePickerDialogFragment".
     */
    public static DatePickerDialogFragment show(FragmentManager fragmentManager, DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int day, boolean isShowCancel) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_YEAR, year);
        bundle.putInt(KEY_MONTH, month);
        bundle.putInt(KEY_DAY, day);
        bundle.putBoolean(KEY_IS_SHOW_CANCEL, isShowCancel);
        fragment.setArguments(bundle);
        // show only commits a fragment transaction and onCreateDialog runs once it executes, so
        // the listener set on the next line is already in place when the dialog is built.
        fragment.show(fragmentManager, "DatePickerDialogFragment");
        fragment.setOnDateSetListener(dateSetListener);
        return fragment;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.mDateSetListener = dateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty Bundle is used, so each value below falls back to today's
        // date from Calendar and the cancel flag later defaults to true.
        final Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        // When onCreateDialog runs again on the same instance the existing dialog is returned,
        // along with the date already showing in its picker.
        if (mPickerDialog == null) {
            Calendar c = Calendar.getInstance();

            int year = bundle.getInt(KEY_YEAR, c.get(Calendar.YEAR));
            int month = bundle.getInt(KEY_MONTH, c.get(Calendar.MONTH));
            int day = bundle.getInt(KEY_DAY, c.get(Calendar.DAY_OF_MONTH));

            // On JELLY_BEAN and above getConstructorListener returns null, so the dialog itself
            // reports nothing and only the OK handler below delivers the date.
            mPickerDialog = new DatePickerDialog(getActivity(),
                    DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    getConstructorListener(), year, month, day);
            if (hasJellyBeanAndAbove()) {
                mPickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,
                        getActivity().getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picker's fields are read at click time, so the reported date
                                // is whatever the user chose or updateDate last set.
                                DatePicker datePicker = mPickerDialog.getDatePicker();
                                // mDateSetListener is null if the fragment was recreated without
                                // a new listener; the date is then not delivered.
                                if (mDateSetListener != null) {
                                    mDateSetListener.onDateSet(datePicker, datePicker.getYear(),
                                            datePicker.getMonth(), datePicker.getDayOfMonth());
                                }
                            }
                        });
                // The empty handler still gives a Cancel button; clicking it closes the dialog
                // without calling the listener.
                mPickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,
                        getActivity().getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }

            // getButton can return null before the dialog is shown, so the lookup waits for onShow
            // and is null-checked; the flag comes from the captured arguments and defaults to
            // true.
            mPickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    boolean showCancel = bundle.getBoolean(KEY_IS_SHOW_CANCEL, true);
                    Button cancel = mPickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
                    if (!showCancel && cancel != null) {
                        cancel.setVisibility(View.GONE);
                    }
                }
            });
        }
        return mPickerDialog;
    }

    /**
     * Moves the picker to a new date while the dialog exists; before onCreateDialog has built it,
     * the call has no effect.
     */
    public void updateDate(int year, int month, int day){
        if (mPickerDialog != null) {
            mPickerDialog.updateDate(year, month, day);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Brackets the default view creation with NBS begin and end calls and returns the view
        // from super unchanged.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
        return view;
    }

    private static boolean hasJellyBeanAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Returns the listener only below JELLY_BEAN, so just one path delivers the date: the
     * constructor callback on old releases, the custom OK button on newer ones.
     */
    private DatePickerDialog.OnDateSetListener getConstructorListener() {
        return hasJellyBeanAndAbove() ? null : mDateSetListener;
    }

    /**
     * Reuses this fragment's own tag, which is null if the fragment was never added before.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getTag());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the traced span
        // covers the framework's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause, with whether the fragment is visible, before the framework pauses it.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end marks surround super.onResume, as onStart does with its started and end
        // calls.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment");
    }
}
