/*
 * Each test inflates a real layout through DataBindingUtil with a themed inflater and checks the
 * resulting binding. The checks cover the mapped views, the variables after a rebind, and where
 * the bound views end up in the view tree. Views are only updated after executePendingBindings or
 * once the main looper runs the queued rebind.
 */
package com.valtefen.xsoft.x6.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bindings of each layout shape built through DataBindingUtil from the real layouts: a plain
 * layout, one with included layouts, one with a ViewStub, and a merge layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * The inflater carries AppTheme so that theme attributes in the layouts resolve.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void plainLayoutMapsItsViewsAndShowsAVariable() {
        // Inflated against a parent for layout params but not attached to it.
        ListSettingsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_settings_item, new FrameLayout(context), false);

        assertNotNull(binding.tvLabelName);
        // The field is the same view found in the tree by its id, not a copy.
        assertSame(binding.tvLabelName, binding.getRoot().findViewById(binding.tvLabelName.getId()));
        // The binding keeps the plain tag free for the app (ShareDialogAdapter stores its binding there).
        assertNull(binding.getRoot().getTag());
        binding.setName("Sound");
        binding.setSummary("On");
        // Setting variables only schedules a rebind; executePendingBindings applies it now.
        binding.executePendingBindings();
        assertEquals("Sound", binding.tvLabelName.getText().toString());
        assertEquals("On", binding.tvSummary.getText().toString());
    }

    @Test
    public void includedLayoutsAreBoundAndRunWithTheirContainer() {
        ActivitySettingPwdBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_setting_pwd, null, false);

        assertNotNull(binding.vUsername);
        assertNotSame(binding.vUsername, binding.vPassword);
        // The included layouts are separate bindings, and their texts come from the container's
        // layout.
        binding.setMobileNumber("13800000000");
        // No explicit executePendingBindings: the rebind runs from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", binding.tvMobileNumber.getText().toString());
        assertEquals(context.getString(R.string.username), binding.vUsername.textView2.getText().toString());
        assertEquals(context.getString(R.string.confirm_password), binding.vConfirmPassword.textView2.getText().toString());
    }

    @Test
    public void includedRowsGetTheClickHandlerOfTheirContainer() {
        LayoutContactsPopupBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_contacts_popup, null, false);
        View[] clicked = new View[1];
        // The handler records which view it received, so the assertion can check the row's own
        // root was passed.
        binding.setOnClick(view -> clicked[0] = view);
        binding.executePendingBindings();

        // Clicking the included row's root must reach the handler set on the container.
        binding.btnAddGroup.getRoot().performClick();
        assertSame(binding.btnAddGroup.getRoot(), clicked[0]);
    }

    @Test
    public void viewStubGivesTheBindingOfTheInflatedLayout() {
        // The layout holds the emoji <fragment>, which only the inflater of one of the app's
        // activities can make.
        LayoutInflater activityInflater = Robolectric.setupActivity(CommonFragmentActivity.class).getLayoutInflater();
        ActivityPublishDynamicBinding binding = DataBindingUtil.inflate(activityInflater, R.layout.activity_publish_dynamic, null, false);
        // Before the stub is inflated it has no binding.
        assertNull(binding.vsImages.getBinding());

        binding.vsImages.getViewStub().inflate();

        assertTrue(binding.vsImages.isInflated());
        // Once inflated, the stub is replaced in the tree, so the proxy no longer holds it. Its
        // binding is the inflated layout's own binding type.
        assertNull(binding.vsImages.getViewStub());
        LayoutPublishDynamicImageListBinding images = (LayoutPublishDynamicImageListBinding) binding.vsImages.getBinding();
        assertNotNull(images.recyclerView);
    }

    @Test
    public void mergeLayoutBindsTheViewsAddedToTheParent() {
        LinearLayout parent = new LinearLayout(context);
        // A merge layout must be inflated with a parent and attached, because its views become the
        // parent's children.
        LayoutDynamicLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_loading, parent, true);

        // The first merged view is the parent's first child.
        assertSame(parent.getChildAt(0), binding.progressView);
        assertSame(parent, binding.tvResponseMessage.getParent());
        binding.setShowProgress(false);
        binding.setMessage("No more");
        binding.executePendingBindings();
        // showProgress false hides the progress view with GONE.
        assertEquals(View.GONE, binding.progressView.getVisibility());
        assertEquals("No more", binding.tvResponseMessage.getText().toString());
    }

    @Test
    public void layoutWithoutBindingFailsNamingTheLayout() {
        try {
            // This layout has no binding, so inflating it must throw.
            DataBindingUtil.inflate(inflater, R.layout.list_loading_footer, null, false);
            fail();
        } catch (RuntimeException e) {
            // The exception message must name the layout, and it is also used as the failure text.
            assertTrue(e.getMessage(), e.getMessage().contains("list_loading_footer"));
        }
    }
}
