/*
 * Drives the topic screens end to end under Robolectric against a stub server started before each
 * test. The feed's hot-topic row opens the topic list, and a row there opens that topic's
 * dynamics. A search mode filters topics by submitted text, and the publish menu on a topic's
 * detail screen prefills the editor. Tests move between screens by clicking and then taking the
 * next started activity, and they wait with await for server answers before reading any views.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.AppTestSupport.texts;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.logIn;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /**
     * The topic list and its search mode both show rows in the view with this id, so one lookup
     * serves every test here.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void theHotTopicLeadsToTheTopicsAndToTheDynamicsOfOne() throws Exception {
        // Row 0 of the feed is the hot-topic header, and its more button is what opens the topic
        // list.
        row(openFeed(), 0).findViewById(R.id.btn_more_topic).performClick();
        Activity topics = next();
        assertEquals(TopicListActivity.class, topics.getClass());
        assertEquals("话题", text(topics.getWindow().getDecorView(), R.id.action_bar_title));
        // At least two items are needed because position 1 is clicked below. layOut then gives the
        // rows real positions, so their texts and findViewByPosition can be read.
        await(() -> list(topics).getAdapter().getItemCount() >= 2);
        layOut(topics.getWindow().getDecorView());
        assertTrue(texts(list(topics)).contains("#样板间开放日#"));

        list(topics).getLayoutManager().findViewByPosition(1).performClick();
        Activity topic = next();
        assertEquals(TopicDetailActivity.class, topic.getClass());
        // The detail screen shows its dynamic count as text, so waiting for "2条动态" means both
        // dynamics have arrived before their contents are checked.
        await(() -> texts(topic.getWindow().getDecorView()).contains("2条动态"));
        layOut(topic.getWindow().getDecorView());
        String shown = texts(topic.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已约好三位客户") && shown.contains("本周六欢迎客户来参观"));
    }

    @Test
    public void aSearchFindsTheTopicsThatContainTheText() throws Exception {
        logIn();
        Activity search = show(TopicListActivity.newSearchIntent(RuntimeEnvironment.getApplication()));
        // Idling the main looper runs the work the activity posted while starting, before the
        // search field is used.
        shadowOf(Looper.getMainLooper()).idle();
        SearchView field = search.findViewById(R.id.v_search);

        // Passing true submits the query. Only one topic contains "开放", so the list settles at one
        // item.
        field.setQuery("开放", true);
        await(() -> list(search).getAdapter().getItemCount() == 1);

        field.setQuery("不存在的话题", true);
        // the list is cleared at once on submit; the empty message comes with the answer
        await(() -> texts(search.getWindow().getDecorView()).contains(search.getString(R.string.toast_empty_data)));
        // The count is read only after the empty message shows, so it reflects the server's answer
        // to the second query.
        assertEquals(0, list(search).getAdapter().getItemCount());
    }

    @Test
    public void publishingFromATopicStartsWithTheTopic() throws Exception {
        logIn();
        Activity topic = show(TopicDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "#样板间开放日#"));

        shadowOf(topic).clickMenuItem(R.id.menu_publish);

        Activity publish = next();
        assertEquals("#样板间开放日#", ((EditText) publish.findViewById(R.id.et_content)).getText().toString());
    }
}
