/*
 * Tests the large-picture preview and the video player. Two tests open dynamic 402 from the feed,
 * tap its second picture, and land in PreviewDynamicImagesActivity. The first checks the pager's
 * size and position; the second shows that sending a picture not yet loaded reports a failure. The
 * video test starts VideoPlayActivity directly with a URL on the server, and a tap on the video
 * closes it.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.ids;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.MainDynamicListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.StubServer;

/** The pictures of a dynamic seen large, and a video played. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDynamicImagesActivityTest {

    /**
     * Kept from startServer because the video URL is built from the server's base url.
     */
    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    @Test
    public void aTappedPictureOfARowOpensAtThatPicture() throws Exception {
        MainDynamicListFragment feed = openFeed();
        // Position is 402's index in ids plus 1, because ids skips the non-Dynamic item at
        // position 0. v_images is the row's picture container.
        ViewGroup pictures = row(feed, ids(feed).indexOf(402L) + 1).findViewById(R.id.v_images);

        // Child 1 is the second picture, so the preview should open at pager item 1.
        pictures.getChildAt(1).performClick();

        Activity preview = next();
        assertEquals(PreviewDynamicImagesActivity.class, preview.getClass());
        ViewPager pager = preview.findViewById(R.id.v_images);
        // Dynamic 402 has two pictures, so the pager holds 2 pages and shows the second, index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void sendingAPictureNotYetLoadedSaysItFailed() throws Exception {
        MainDynamicListFragment feed = openFeed();
        ViewGroup pictures = row(feed, ids(feed).indexOf(402L) + 1).findViewById(R.id.v_images);
        pictures.getChildAt(1).performClick();
        Activity preview = next();

        shadowOf(preview).clickMenuItem(R.id.menu_more);
        // Idles the main looper so the dialog opened by the menu is showing before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_contact).performClick();

        // The picture was never loaded, so the send action reports the failure toast instead of
        // sending.
        assertEquals("图片发送失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoPlaysAndATapClosesIt() throws Exception {
        VideoToH5dBean video = new VideoToH5dBean();
        // The server's base url plus a file-read path, with width 640 and height 360.
        video.setVideoUrl(mServer.url() + "file/read/1,a,img");
        video.setWidth(640);
        video.setHeight(360);
        Activity player = show(VideoPlayActivity.newIntent(RuntimeEnvironment.getApplication(), video));
        // When played from a dynamic, the player hides its delete button.
        assertEquals(View.GONE, player.findViewById(R.id.btn_video_delete).getVisibility());

        player.findViewById(R.id.videoView).performClick();

        // A tap on the video finishes the player with RESULT_CANCELED, since nothing was chosen or
        // changed.
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
    }
}
