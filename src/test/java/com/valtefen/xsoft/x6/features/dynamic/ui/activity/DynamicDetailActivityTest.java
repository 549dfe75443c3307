/*
 * Tests the dynamic detail screen for dynamic 401, opened either from a feed row or directly
 * through openDetail. The tests cover commenting, rejecting an empty comment, replying to and
 * deleting a comment, and liking. Comments are checked in two places: the adapter's item count and
 * the server's stored list, read through Dynamics.comments with the mServer handle. The stored
 * list starts with one comment. Tests that change the dynamic also expect the activity's result
 * code to be RESULT_OK.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.texts;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.ids;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.logIn;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicDetailAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import x6server.Dynamics;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Kept from startServer so that Dynamics.comments can read what the server stored.
     */
    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /** 张伟's own dynamic 401 ("本周三个新项目开工"), opened as a list hands it over. */
    private DynamicDetailActivity openDetail() throws Exception {
        logIn();
        // Gson fills only the id and the timestamp. The rest of the detail, including the existing
        // comment, comes from the server once the screen loads.
        Dynamic dynamic = new Gson().fromJson("{\"id\":401,\"timestamp\":1714960800000}", Dynamic.class);
        DynamicDetailActivity activity = show(DynamicDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dynamic));
        // The wait ends once the adapter is attached and holds at least the one existing comment.
        await(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        // The list is looked up under v_content rather than from the activity root, so the match
        // is the recycler_view inside that content view.
        return activity.findViewById(R.id.v_content).findViewById(R.id.recycler_view);
    }

    private static DynamicDetailAdapter adapter(Activity activity) {
        return (DynamicDetailAdapter) list(activity).getAdapter();
    }

    /**
     * The comment tool button must be clicked first to bring up the input; text set while the
     * input is hidden would not go through the same path.
     */
    private static void send(Activity activity, String text) {
        activity.findViewById(R.id.btn_tool_comment).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText(text);
        activity.findViewById(R.id.btn_send_comment).performClick();
    }

    @Test
    public void aTappedRowOpensItsDetailWhereTheUserComments() throws Exception {
        com.valtefen.xsoft.x6.features.dynamic.ui.fragment.MainDynamicListFragment feed = openFeed();
        // ids lists only Dynamic items, and the row for ids index i is at adapter position i + 1,
        // because position 0 holds a non-Dynamic item. For example, index 0 maps to row 1.
        row(feed, ids(feed).indexOf(401L) + 1).performClick();
        Activity activity = next();
        assertEquals(DynamicDetailActivity.class, activity.getClass());
        // A count of 1 is the one existing comment; the shown text must include the comment count
        // 1 and the like count 1.
        await(() -> adapter(activity) != null && adapter(activity).getItemCount() == 1);
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("本周三个新项目开工") && shown.contains("评论 1") && shown.contains("赞 1"));

        send(activity, "大家加油");

        // Two items means the new comment was added after the existing one, and the server holds
        // both in that order.
        await(() -> adapter(activity).getItemCount() == 2);
        assertEquals(Arrays.asList("辛苦了！", "大家加油"), Dynamics.comments(mServer, 401));
        // After sending, the input bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.v_bottom_send_message_bar).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        DynamicDetailActivity activity = openDetail();

        // A text of only spaces counts as empty: the toast appears and the server keeps just the
        // original comment.
        send(activity, "   ");

        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("辛苦了！"), Dynamics.comments(mServer, 401));
    }

    @Test
    public void aTappedCommentIsAnsweredAndTheOwnAnswerCanBeDeleted() throws Exception {
        DynamicDetailActivity activity = openDetail();
        // Tapping comment row 0 switches the input to reply mode, with the commenter's nickname in
        // the hint.
        list(activity).getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("回复 娜娜", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("谢谢");
        activity.findViewById(R.id.btn_send_comment).performClick();
        await(() -> adapter(activity).getItemCount() == 2);
        // The reply is at position 1, and its receiverId 102 is the uid of the person who wrote
        // the tapped comment.
        DynamicComment answer = (DynamicComment) adapter(activity).getItem(1);
        assertEquals(102, answer.getReceiverId());
        assertTrue(texts(list(activity)).contains("回复娜娜  谢谢"));

        // deleteComment is called directly on the activity, bypassing any confirmation UI. The
        // server must then hold only the original comment again.
        activity.deleteComment(answer);
        await(() -> adapter(activity).getItemCount() == 1);
        assertEquals(Arrays.asList("辛苦了！"), Dynamics.comments(mServer, 401));
    }

    @Test
    public void aLikeFromTheDetailJoinsTheLikes() throws Exception {
        DynamicDetailActivity activity = openDetail();

        // One more like turns the shown like count from 1 into 2.
        activity.findViewById(R.id.btn_tool_like).performClick();

        await(() -> texts(activity.getWindow().getDecorView()).contains("赞 2"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
