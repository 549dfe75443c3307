/*
 * Publishes dynamics through PublishDynamicActivity and reads them back at the top of the feed: a
 * text with a picture, a text with bare brackets, a recorded video, and a share of dynamic 402.
 * Pictures and videos are produced as files in the app's files directory. They reach the screen
 * through receiveResult, standing in for the album picker and recorder it starts for a result.
 * Other tests cover an empty publish being refused, publishing with a German default locale, and a
 * picked picture surviving recreation.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.showController;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.adapter;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.ids;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.logIn;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.MainDynamicListFragment;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.ShareDialogFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * NATIVE graphics makes Bitmap.createBitmap and compress produce real pixels, so photo writes an
 * actual JPEG file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishDynamicActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /** A photo taken with the camera, as a file. */
    private static String photo(String name) throws Exception {
        // Writes a 400 by 300 ARGB bitmap as a JPEG at quality 90 and returns its path; a second
        // call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void tapMenu(Toolbar toolbar, int id) {
        // Idles first so the toolbar menu has been inflated. performIdentifierAction returns false
        // for an item it cannot find or handle, and that failure would fail the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
    }

    /** Picks site.jpg from the album through the image menu. */
    private static void pickPicture(PublishDynamicActivity publish) throws Exception {
        // The image menu starts the picker for a result. Its intent is answered with RESULT_OK and
        // a resultData list holding one MediaImage that points at site.jpg.
        tapMenu(publish.findViewById(R.id.v_toolbar), R.id.menu_image);
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        MediaImage image = new MediaImage();
        image.setOriginalPath(photo("site.jpg"));
        ArrayList<MediaImage> images = new ArrayList<>();
        images.add(image);
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("resultData", images));
    }

    private static PublishDynamicActivity openPublish() throws Exception {
        logIn();
        // Logs in first, because the publish screen needs a user to publish as.
        return show(new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
    }

    /** Goes to another tab and back to the feed, which reloads after a publish. */
    private static void backToFeed(MainDynamicListFragment feed) {
        // Selects tab 4 and then tab 0, idling after each, so the feed is left and shown again and
        // reloads.
        TabLayout tabs = feed.getActivity().findViewById(R.id.tabs);
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextWithAPicturePublishedFromTheFeedTopsTheFeed() throws Exception {
        MainDynamicListFragment feed = openFeed();
        // The publish menu item lives on the feed's action_bar, which tapMenu idles before using.
        tapMenu(feed.getView().findViewById(R.id.action_bar), R.id.menu_publish);
        PublishDynamicActivity publish = next();
        ((EditText) publish.findViewById(R.id.et_content)).setText("新工地开工 #样板间开放日#");

        pickPicture(publish);
        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        await(publish::isFinishing);

        backToFeed(feed);
        // Seeded dynamics have small ids such as 401 and 402, so a first id above 10000 shows that
        // the new dynamic is now at the top.
        await(() -> ids(feed).get(0) > 10000);
        // Position 1 holds the top dynamic, because position 0 holds a Topic, which the cast on
        // the last line reads.
        Dynamic top = (Dynamic) adapter(feed).getItem(1);
        assertEquals("新工地开工 #样板间开放日#", top.getContent());
        assertEquals(1, top.getImgs().size());
        // After the publish, the Topic at position 0 must report a num of 3.
        assertEquals(3, ((Topic) adapter(feed).getItem(0)).getNum());
    }

    @Test
    public void nothingToPublishIsRefused() throws Exception {
        PublishDynamicActivity publish = openPublish();

        shadowOf(publish).clickMenuItem(R.id.menu_publish);

        // With no text and no media, publishing shows the empty-content toast and keeps the screen
        // open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void aTextWithEmptyBracketsComesBackAsTyped() throws Exception {
        // Empty [] and {} must pass through publishing and loading unchanged, and the top
        // dynamic's content must match the typed text exactly.
        PublishDynamicActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("待办：[] 水电验收 {} 木工进场");
        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        await(publish::isFinishing);

        // openFeed logs in and starts the app again, so the feed loads fresh and includes the new
        // dynamic at position 1.
        Dynamic top = (Dynamic) adapter(openFeed()).getItem(1);
        assertEquals("待办：[] 水电验收 {} 木工进场", top.getContent());
    }

    @Test
    public void aRecordedVideoIsUploadedWithItsCoverAndPublished() throws Exception {
        PublishDynamicActivity publish = recordVideo();
        // After the recorder's result, the video container is shown on the publish screen.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.video_container).getVisibility());

        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        await(publish::isFinishing);

        MainDynamicListFragment feed = openFeed();
        Dynamic top = (Dynamic) adapter(feed).getItem(1);
        assertEquals("工地实拍", top.getContent());
        // The stored video is a JSON text; it must carry videoUrl and the width of 640 passed in
        // by recordVideo.
        assertTrue(top.getVideo(), top.getVideo().contains("\"videoUrl\"") && top.getVideo().contains("\"width\":640"));
    }

    @Test
    public void aRecordedVideoIsPublishedOnAPhoneSetToGerman() throws Exception {
        Locale locale = Locale.getDefault();
        // Sets the default locale to Germany only for this publish. The finally block restores the
        // previous locale, so later tests run with it.
        Locale.setDefault(Locale.GERMANY);
        try {
            PublishDynamicActivity publish = recordVideo();
            shadowOf(publish).clickMenuItem(R.id.menu_publish);
            await(publish::isFinishing);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Opens publish with the text typed in, then answers the recorder's intent. The answer carries
     * a 2048-byte zero-filled video file, a JPEG cover from photo, and width 640 and height 360.
     */
    private static PublishDynamicActivity recordVideo() throws Exception {
        PublishDynamicActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("工地实拍");
        tapMenu(publish.findViewById(R.id.v_toolbar), R.id.menu_video);
        Intent recorder = shadowOf(publish).getNextStartedActivityForResult().intent;
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "site.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        shadowOf(publish).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra("videoPath", video.getPath())
                .putExtra("imagePath", photo("cover.jpg")).putExtra("width", 640).putExtra("height", 360));
        return publish;
    }

    @Test
    public void theShareSheetForwardsADynamicToTheFeed() throws Exception {
        MainDynamicListFragment feed = openFeed();
        row(feed, ids(feed).indexOf(402L) + 1).findViewById(R.id.btn_retweet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share sheet is found by its fragment tag after idling, because the dialog fragment
        // is added asynchronously.
        ShareDialogFragment sheet = (ShareDialogFragment) feed.getFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView targets = sheet.getDialog().findViewById(R.id.gridview_share);
        // The sheet offers 4 share targets, and target 0 forwards to the feed by opening the
        // publish screen.
        assertEquals(4, targets.getAdapter().getCount());

        // performItemClick with a null view and position 0 runs the grid's item-click listener for
        // the first target.
        targets.performItemClick(null, 0, 0);
        PublishDynamicActivity publish = next();
        ((EditText) publish.findViewById(R.id.et_content)).setText("转给大家看看");
        shadowOf(publish).clickMenuItem(R.id.menu_publish);
        await(publish::isFinishing);

        backToFeed(feed);
        await(() -> ids(feed).get(0) > 10000);
        Dynamic top = (Dynamic) adapter(feed).getItem(1);
        // The new dynamic refers to 402 as its shared dynamic, and its original carries 402's
        // content.
        assertEquals(402, top.getSharedDynamicId());
        assertEquals("新中式样板间设计完成，欢迎来看。", top.getOriginal().getContent());
    }

    @Test
    public void aPickedPictureStaysInTheGridWhenTheScreenIsRecreated() throws Exception {
        logIn();
        ActivityController<PublishDynamicActivity> controller = showController(
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        PublishDynamicActivity publish = controller.get();
        pickPicture(publish);
        // The cell count is taken after picking one picture, so it includes that picture.
        int cells = ((RecyclerView) publish.findViewById(R.id.recycler_view)).getAdapter().getItemCount();

        // Recreating destroys and rebuilds the activity; after idling, the new instance must show
        // the same number of cells.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(cells, ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
