/*
 * Drives the service-script panel in a chat with a customer and the screens that manage personal
 * scripts, then checks both the UI and what the server returns. setUp logs in, opens the chat with
 * the contact's type set to 1, opens the "more" menu, taps its "服务话术" item and waits for three
 * script rows. Every activity the tests start goes through open, which records its controller so
 * tearDown can close them all. That includes the manager, add and edit screens, which the tests
 * open themselves from the intent the previous screen started. Each change is confirmed by reading
 * the personal script list from the API.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.adapter.helper.ItemTouchHelperAdapter;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Service call scripts in a chat with a customer, and managing the personal ones. */
@RunWith(RobolectricTestRunner.class)
public class CallScriptTest {

    /** 周先生 (uid 106) is a customer's account: chats with him offer the call scripts. */
    private final User customer = contact(106, "x6_106", "周先生");
    /**
     * Holds every controller created by open, in opening order, so tearDown can pause, stop and
     * destroy each one.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private ChatActivity chat;
    private RecyclerView scripts;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.logIn();
        // The type is set before newIntent builds the chat intent, so the chat opens with it
        // already on the contact.
        customer.setType(1);
        chat = open(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), customer, 1));
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // Proceeds once the message list has an adapter and the activity has not finished itself
        // during startup.
        await(() -> messages.getAdapter() != null && !chat.isFinishing());

        chat.findViewById(R.id.btn_send_more).performClick();
        RecyclerView menu = (RecyclerView) ((ViewGroup) chat.findViewById(R.id.v_bottom_content)).getChildAt(0);
        await(() -> menu.getChildCount() > 0);
        // Menu items are matched by label rather than by position. If no item matches, nothing is
        // clicked and the next await on list_script_view is not met.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("服务话术".equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        await(() -> chat.findViewById(R.id.list_script_view) != null);
        scripts = chat.findViewById(R.id.list_script_view);
        // The three rows are two scripts plus a last row, which the first test reads as the
        // add/edit entry.
        await(() -> scripts.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts the activity through AppTestSupport.showController and records its controller for
     * tearDown; the returned activity type is inferred from the caller's assignment.
     */
    private <T extends Activity> T open(Intent intent) {
        ActivityController<T> controller = AppTestSupport.showController(intent);
        opened.add(controller);
        return controller.get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Queries page 0, size 20, of personal scripts of type 501 straight from the API and blocks on
     * the first result. The assertions therefore check what the server holds, not the list on
     * screen.
     */
    private List<CallScript> personalScripts() throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("page", 0);
        query.put("size", 20);
        query.put("type", 501L);
        return AppRetrofitFactory.getApiService().getPersonalCallScriptList(query).toBlocking().first().getData();
    }

    @Test
    public void aTappedScriptGoesIntoTheInput() {
        assertEquals("问候", text(scripts.getChildAt(0).findViewById(R.id.tv_script_title)));
        assertEquals("添加/编辑开场白话术", text(scripts.getChildAt(2)));

        scripts.getChildAt(0).performClick();

        assertEquals("您好，我是青松装饰的张伟，很高兴为您服务。",
                ((EditText) chat.findViewById(R.id.et_send_message)).getText().toString());
    }

    @Test
    public void managesThePersonalScripts() throws Exception {
        scripts.getChildAt(2).performClick();
        // The test takes the intent that the chat started for a result and opens that activity
        // itself through open.
        Activity manager = open(shadowOf(chat).getNextStartedActivityForResult().intent);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        // The two rows are the personal scripts the server holds at the start.
        await(() -> list.getChildCount() == 2);

        // add: a title is required
        manager.findViewById(R.id.btn_add).performClick();
        Intent addIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        Activity add = open(addIntent);
        ((EditText) add.findViewById(R.id.et_content)).setText("装修前请先确认物业的施工时间。");
        // Menu item 0 is the save action. With content but no title, it shows the title-required
        // toast and the screen stays open.
        shadowOf(add).clickMenuItem(0);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("物业");
        shadowOf(add).clickMenuItem(0);
        await(add::isFinishing);
        // The add screen's result code and intent are handed to the manager explicitly; the await
        // for a third row follows this hand-over.
        shadowOf(manager).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> list.getChildCount() == 3);
        // The new script is row 0 on screen and entry 0 on the server, with three scripts in all.
        assertEquals("物业", text(list.getChildAt(0).findViewById(R.id.tv_content)));
        assertEquals("物业", personalScripts().get(0).getTitle());
        assertEquals(3, personalScripts().size());
    }

    /** Starts the manage mode from the toolbar's "管理"; returns the mode it shows. */
    private ActionMode manage(Activity manager, RecyclerView list) throws Exception {
        Toolbar toolbar = manager.findViewById(R.id.toolbar);
        // Performs the toolbar's first menu item by its id rather than clicking a view. The await
        // then holds until row 0 has a btn_tool_delete view.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_tool_delete) != null);
        // Takes fragment 0 of the manager as the CallScriptManagerFragment.
        Fragment fragment = ((FragmentActivity) manager).getSupportFragmentManager().getFragments().get(0);
        // The fragment keeps its action mode in the private field mActionMode, which is read by
        // reflection because the tests need the mode's menu to save.
        Field mode = CallScriptManagerFragment.class.getDeclaredField("mActionMode");
        mode.setAccessible(true);
        return (ActionMode) mode.get(fragment);
    }

    @Test
    public void reordersAndDeletesThePersonalScripts() throws Exception {
        scripts.getChildAt(2).performClick();
        Activity manager = open(shadowOf(chat).getNextStartedActivityForResult().intent);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);

        // reorder: the first script dragged below the second, then saved
        ActionMode mode = manage(manager, list);
        ((ItemTouchHelperAdapter) list.getAdapter()).onItemMove(0, 1);
        // Item 0 of the action mode's menu acts as save. The "保存成功" toast marks the update, after
        // which the server lists the two titles swapped.
        mode.getMenu().performIdentifierAction(mode.getMenu().getItem(0).getItemId(), 0);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约量房", personalScripts().get(0).getTitle());
        assertEquals("问候", personalScripts().get(1).getTitle());

        // a delete the server refuses (the script is already gone) keeps the row
        mode = manage(manager, list);
        // Deletes script id 532 on the server first, so the app's own delete of that script is
        // refused with "话术不存在" and both rows stay.
        Map<String, Object> id = new HashMap<>();
        id.put("id", 532L);
        AppRetrofitFactory.getApiService().callScriptPersonalDelete(id).toBlocking().first();
        list.getChildAt(0).findViewById(R.id.btn_tool_delete).performClick();
        await(() -> "话术不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());

        // The script in row 1 still exists on the server, so this delete succeeds and one row
        // remains.
        list.getChildAt(1).findViewById(R.id.btn_tool_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        List<CallScript> left = personalScripts();
        // Either null data or an empty list counts as no personal scripts left.
        assertTrue(left == null || left.isEmpty());
    }

    @Test
    public void editsAPersonalScript() throws Exception {
        scripts.getChildAt(2).performClick();
        Activity manager = open(shadowOf(chat).getNextStartedActivityForResult().intent);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2);

        // Tapping row 1 opens the editor for the second script, prefilled with its content.
        list.getChildAt(1).performClick();
        Activity edit = open(shadowOf(manager).getNextStartedActivityForResult().intent);
        EditText content = edit.findViewById(R.id.et_content);
        assertEquals("请问您这周哪天方便，我们安排设计师上门量房？", content.getText().toString());
        content.setText("");
        // Saving empty content shows "内容不能为空" and leaves the editor open.
        shadowOf(edit).clickMenuItem(0);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("请问您周末哪天方便量房？");
        shadowOf(edit).clickMenuItem(0);

        await(edit::isFinishing);
        // Index 1 of the server list holds the edited script, so the edit changes the content
        // without moving the script.
        assertEquals("请问您周末哪天方便量房？", personalScripts().get(1).getContent());
    }
}
