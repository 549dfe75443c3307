/*
 * Drives the escaped-customer list and the escape-approval screen under Robolectric against the
 * server that AppTestSupport starts. Every test runs logged in as an account. Each test builds an
 * activity hosting the fragment, waits with AppTestSupport.await for asynchronous loads, and acts
 * through views, dialogs or menus. It then checks toasts, whether the activity is finishing, or
 * the escaped count that escapedCount reads straight from the API. The approval test builds the
 * suggestion activity on its own, so its result reaches the approval screen only through
 * receiveResult.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.adapter.EscapeCustomersAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ApplySuggestionActivity;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** 逃单项目 and the escape approvals. */
@RunWith(RobolectricTestRunner.class)
public class EscapeCustomersTest {

    /**
     * Starts the server before logging in, so every test opens its screen already logged in as the
     * ZHANG_WEI account.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    /**
     * Reads page 1 of escaped customers, at 20 per page, straight from the API service and blocks
     * on the first emission. This lets a test check the server's state without going through a
     * screen. With more than 20 escaped customers the count would stop at 20.
     */
    private static int escapedCount() {
        Map<String, Object> body = new HashMap<>();
        body.put("page", 1);
        body.put("size", 20);
        // The app's response parser turns an empty list into null.
        java.util.List<?> escaped = AppRetrofitFactory.getApiService().getEscapeCustomers(body).toBlocking().first().getData().getData();
        // A null list means no escaped customers, so it counts as 0.
        return escaped == null ? 0 : escaped.size();
    }

    /**
     * Checks the only customer's row, resumes it through the confirmation dialog, and expects the
     * success toast and no escaped customers left.
     */
    @Test
    public void recoversTheCheckedCustomer() {
        Activity activity = Robolectric.buildActivity(NoActionBarFragmentActivity.class,
                NoActionBarFragmentActivity.newIntent(RuntimeEnvironment.getApplication(), EscapeCustomersFragment.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is checked for null before the cast, because it is attached only after the
        // first load. getRealCount, not getItemCount, is the count that must reach 1.
        AppTestSupport.await(() -> list.getAdapter() != null && ((EscapeCustomersAdapter) list.getAdapter()).getRealCount() == 1);
        assertTrue(AppTestSupport.shows(list, "蒋先生"));

        // The last adapter position is used as the customer's row. Clicking its more button must
        // make btn_resume visible, which the next assertion checks.
        int row = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cbtn_more).performClick();
        View resume = activity.findViewById(R.id.btn_resume);
        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        // The resume action goes through a confirmation dialog, and only its positive button leads
        // to the success toast awaited next.
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.await(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));

        // After the successful resume, the first page read from the server holds no escaped
        // customers.
        assertEquals(0, escapedCount());
    }

    /**
     * Opens approval 901, waits for the detail to load, agrees, fills in and confirms the
     * suggestion screen, and waits until the server lists two escaped customers.
     */
    @Test
    public void approverAgreesAndTheCustomerEscapes() {
        // The chat needs only the approval id and the business id, which newIntent puts into the
        // intent for the fragment.
        EscapeChat chat = new EscapeChat();
        chat.setApprovalId(901);
        chat.setBusinessId(1);
        // Not made visible: the detail's nested lists keep Robolectric's frames busy without end.
        Activity activity = Robolectric.buildActivity(CommonFragmentActivity.class,
                CrmEscapeApprovalFragment.newIntent(RuntimeEnvironment.getApplication(), chat)).create().start().resume().get();
        // The bottom bar turning visible is what marks the detail as loaded; the agree button is
        // clicked only after that.
        View agree = activity.findViewById(R.id.btn_agree);
        AppTestSupport.await(() -> activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("冯先生", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        agree.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the line after can still take
        // it with getNextStartedActivity.
        AppTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent comment = shadowOf(activity).getNextStartedActivity();
        // Builds the suggestion screen from the very intent the approval screen started, so it
        // gets whatever extras the approval put there.
        Activity suggestion = Robolectric.buildActivity(ApplySuggestionActivity.class, comment).setup().get();
        ((EditText) suggestion.findViewById(R.id.et_content)).setText("同意");
        ((android.support.v7.widget.Toolbar) suggestion.findViewById(R.id.v_toolbar)).getMenu().performIdentifierAction(R.id.menu_ok, 0);
        // The two activities are built separately, so the suggestion's result code and intent are
        // handed to the approval screen by hand. Without this the approval would never complete.
        shadowOf(activity).receiveResult(comment, shadowOf(suggestion).getResultCode(), shadowOf(suggestion).getResultIntent());
        // escapedCount makes a blocking request on every poll, and the wait ends once the first
        // page holds two escaped customers.
        AppTestSupport.await(() -> escapedCount() == 2);
    }

    /**
     * An account whose role is not allowed must see the approval refused before the screen ever
     * resumes.
     */
    @Test
    public void theApprovalClosesBeforeItShowsWithoutThePermission() {
        // 王强 designs; the design role may not open an escape approval.
        CrmTestSupport.login("13800000003");
        EscapeChat chat = new EscapeChat();
        chat.setApprovalId(901);
        chat.setBusinessId(1);
        // Only create and start are run. The permission check has already finished the activity by
        // then, which isFinishing confirms.
        Activity activity = Robolectric.buildActivity(CommonFragmentActivity.class,
                CrmEscapeApprovalFragment.newIntent(RuntimeEnvironment.getApplication(), chat)).create().start().get();

        assertTrue(activity.isFinishing());
        // The refusal is reported with the app's no-permission string, not a dialog.
        assertEquals(activity.getString(R.string.dont_permission_perform_operation), ShadowToast.getTextOfLatestToast());
    }
}
