/*
 * Checks the main feed tab against the stub server: its first page, paging and refresh, the
 * offline fallback, liking, hiding an author and deleting. The adapter holds a Topic header at
 * position 0 and Dynamic items after it, while ids(fragment) lists only the dynamics. A dynamic's
 * row position is therefore its index in ids plus one, and the tests compute positions that way
 * before clicking. mServer is kept so one test can stop the server and restart it on the same
 * port, and so the deletion test can ask the server whether a dynamic still exists.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.start;
import static com.valtefen.xsoft.x6.AppTestSupport.texts;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.adapter;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.ids;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.list;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.logIn;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PublishDynamicActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.Dynamics;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainDynamicListFragmentTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    @Test
    public void theFeedTabShowsTheNewestDynamicsUnderTheHotTopic() throws Exception {
        MainDynamicListFragment fragment = openFeed();

        // Item 0 is the hot-topic header. The twenty ids after it make up the first page, and the
        // newest, 406, comes first.
        Topic topic = (Topic) adapter(fragment).getItem(0);
        assertEquals("#样板间开放日#", topic.getTopic());
        assertEquals(20, ids(fragment).size());
        assertEquals(Long.valueOf(406), ids(fragment).get(0));
        // Row 1 holds the first dynamic. Its text must carry the author name, the content and the
        // company.
        String row = texts(row(fragment, 1));
        assertTrue(row, row.contains("娜娜") && row.contains("已约好三位客户") && row.contains("青松装饰工程有限公司"));
    }

    @Test
    public void aTrackingDynamicWithAnUnclosedBracketShowsInTheFeed() throws Exception {
        logIn();
        // The text opens a bracket and never closes it. The test checks that it reaches the feed
        // unchanged as the newest row.
        PublishDynamicActivity publish = show(intent(PublishDynamicActivity.class));
        ((EditText) publish.findViewById(R.id.et_content)).setText("#客户跟踪# 周先生量房(周六下午");
        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        // Waiting for the publish screen to finish means the post was sent before the feed is
        // reopened.
        await(publish::isFinishing);

        MainDynamicListFragment fragment = openFeed();
        String row = texts(row(fragment, 1));
        assertTrue(row, row.contains("#客户跟踪# 周先生量房(周六下午"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndRefreshingStartsOver() throws Exception {
        MainDynamicListFragment fragment = openFeed();
        RecyclerView list = list(fragment);

        // Jumping to three rows before the end and then scrolling 3000 pixels reaches the end of
        // the list. That loads the next page: 20 + 4 = 24 ids, with 407 last.
        list.scrollToPosition(adapter(fragment).getItemCount() - 3);
        layOut(list.getRootView());
        list.smoothScrollBy(0, 3000);
        await(() -> ids(fragment).size() == 24);
        assertEquals(Long.valueOf(407), ids(fragment).get(23));

        // A refresh drops the extra page. The list goes back to 20 ids with the Topic header again
        // at position 0.
        fragment.onRefresh();
        await(() -> ids(fragment).size() == 20);
        assertTrue(adapter(fragment).getItem(0) instanceof Topic);
    }

    @Test
    public void withoutTheServerTheFeedShowsTheFirstPageItLastLoaded() throws Exception {
        // Loading the feed once while online lets the app keep that first page before the server
        // is stopped.
        openFeed();
        int port = mServer.port();
        mServer.stop();
        try {
            // Restarts the main activity and finds the feed fragment by the dynamic tab's title,
            // which serves as its tag.
            MainDynamicListFragment fragment = (MainDynamicListFragment) ((MainActivity) start()).getSupportFragmentManager()
                    .findFragmentByTag(RuntimeEnvironment.getApplication().getString(R.string.main_tab_dynamic));
            // Offline, the feed should show a toast and the 20 dynamics it loaded before. The
            // adapter check guards against reading ids before the fragment has set one.
            await(() -> ShadowToast.getLatestToast() != null && adapter(fragment) != null && ids(fragment).size() == 20);
            assertEquals(Long.valueOf(406), ids(fragment).get(0));
        } finally {
            // Restarting on the saved port leaves mServer pointing at a running server even when
            // an assertion above fails.
            mServer = StubServer.start(port);
        }
    }

    @Test
    public void tappingLikeOnARowLikesTheDynamic() throws Exception {
        MainDynamicListFragment fragment = openFeed();
        // Adding 1 turns the dynamic's index into an adapter position past the header.
        int position = ids(fragment).indexOf(401L) + 1;

        View like = row(fragment, position).findViewById(R.id.btn_like);
        like.performClick();

        // The item's acclaimed flag becomes 1 once the like goes through. The like button's first
        // child is a CheckBox, which then reads 2 and is checked, so dynamic 401 had one like
        // before.
        await(() -> ((Dynamic) adapter(fragment).getItem(position)).getAcclaimed() == 1);
        CheckBox count = (CheckBox) ((ViewGroup) row(fragment, position).findViewById(R.id.btn_like)).getChildAt(0);
        assertEquals("2", count.getText().toString());
        assertTrue(count.isChecked());
    }

    @Test
    public void hidingAnAuthorLeavesOutHisDynamics() throws Exception {
        MainDynamicListFragment fragment = openFeed();
        int position = ids(fragment).indexOf(406L) + 1;

        row(fragment, position).findViewById(R.id.btn_more).performClick();
        // Idling lets the bottom sheet show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_shield_dynamic).performClick();

        // Hiding the author of 406 removes all of that author's dynamics. The count drops from 20
        // to 18, so author 102 had two on the first page, and no Dynamic left has uid 102.
        await(() -> !ids(fragment).contains(406L));
        assertEquals(18, ids(fragment).size());
        for (Object item : adapter(fragment).getData()) {
            assertTrue(!(item instanceof Dynamic) || ((Dynamic) item).getUid() != 102);
        }
    }

    @Test
    public void theAuthorDeletesHisOwnDynamic() throws Exception {
        MainDynamicListFragment fragment = openFeed();
        int position = ids(fragment).indexOf(401L) + 1;

        row(fragment, position).findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet for dynamic 401 offers a delete button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();

        await(() -> !ids(fragment).contains(401L));
        // Checks the server side as well, by asking the stub directly whether 401 still exists.
        assertFalse(Dynamics.exists(mServer, 401));
    }
}
