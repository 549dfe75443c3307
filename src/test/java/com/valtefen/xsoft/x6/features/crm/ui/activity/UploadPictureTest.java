/*
 * Exercises the picture upload screen with native graphics, so bitmaps are really encoded, drawn
 * and decoded. setUp starts the stub server, logs in and opens the main screen's third tab, so
 * that the business later stamped by the watermark is stored; it then clears started activities
 * and grants the camera and storage permissions. The tests cover a permission result that arrives
 * as empty arrays, the nine-picture limit counting pictures passed in, and the full path from the
 * capture intent through the watermark screen to an upload whose stored file the server then
 * serves back.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;

import com.android.common.activity.BaseActivity;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import x6server.StubServer;

/** Pictures: a camera shot gets the watermark and is uploaded to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadPictureTest {

    /**
     * Kept to build the read URL of the uploaded file in the last test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
        // the watermark names the business, which the CRM tab stores as it opens
        MainActivity main = AppTestSupport.launch(MainActivity.class).get();
        ((TabLayout) main.findViewById(com.valtefen.xsoft.x6.R.id.tabs)).getTabAt(2).select();
        // Settling lets the tab finish its work before any watermark reads what it stored.
        AppTestSupport.settle();
        Application app = RuntimeEnvironment.getApplication();
        // Started activities are tracked for the whole application, so the main screen's own
        // starts are cleared, leaving only the upload screen's starts for the tests to read.
        shadowOf(app).clearNextStartedActivities();
        // Granted up front so the camera button goes straight to the capture intent; the first
        // test denies two of them again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void writePhoto(String path) throws Exception {
        // Writes a 400 by 300 solid blue JPEG at the given path, creating its parent folders
        // first, as the camera would have saved a shot.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Whether the picture, shot plain blue, now holds other colours (the stamp). */
    private static boolean marked(Bitmap picture) {
        // Samples every fourth pixel in each direction, so a 400 by 300 picture is checked at 100
        // × 75 = 7500 points.
        int plain = Color.BLUE;
        for (int y = 0; y < picture.getHeight(); y += 4) {
            for (int x = 0; x < picture.getWidth(); x += 4) {
                int pixel = picture.getPixel(x, y);
                // The per-channel distances from pure blue are summed and must exceed 24, so small
                // JPEG noise still counts as plain: a pixel of (10, 5, 250) gives 10 + 5 + 5 = 20
                // and is not taken as the stamp.
                if (Math.abs(Color.red(pixel) - Color.red(plain)) + Math.abs(Color.green(pixel) - Color.green(plain))
                        + Math.abs(Color.blue(pixel) - Color.blue(plain)) > 24) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anInterruptedCameraPermissionRequestOpensNoCamera() throws Exception {
        // Camera and write storage are denied again, so the click must ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity upload = Robolectric.buildActivity(UploadPictureActivity.class,
                UploadPictureActivity.newIntent(RuntimeEnvironment.getApplication(), true, null, 9)).setup().get();
        AppTestSupport.settle();
        upload.findViewById(com.valtefen.xsoft.x6.R.id.btn_camera).performClick();
        // the system delivers empty arrays when the permission dialog is interrupted
        upload.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSION_CODE, new String[0], new int[0]);
        AppTestSupport.settle();

        // Drains every start the screen made; none of them may be the capture intent.
        for (Intent started; (started = shadowOf(upload).getNextStartedActivity()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        }
        // The missing-permission toast is the only outcome the user sees.
        assertEquals("缺少使用该功能的必要权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesPassedInCountTowardsTheLimit() {
        // Nine items are passed in, the limit the toast below names, so the camera must be refused
        // before any intent is started.
        ArrayList<WebPhoto.PhotoItem> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            nine.add(new WebPhoto.PhotoItem());
        }
        Activity upload = Robolectric.buildActivity(UploadPictureActivity.class,
                UploadPictureActivity.newCheckInIntent(RuntimeEnvironment.getApplication(), nine)).setup().get();
        AppTestSupport.settle();
        upload.findViewById(com.valtefen.xsoft.x6.R.id.btn_camera).performClick();
        AppTestSupport.settle();

        // No intent of any kind is started.
        assertNull(shadowOf(upload).getNextStartedActivity());
        assertEquals("最多只能选择9张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShotIsWatermarkedAndUploaded() throws Exception {
        Activity upload = Robolectric.buildActivity(UploadPictureActivity.class,
                UploadPictureActivity.newIntent(RuntimeEnvironment.getApplication(), true, null, 9)).setup().get();
        AppTestSupport.settle();
        upload.findViewById(com.valtefen.xsoft.x6.R.id.btn_camera).performClick();
        AppTestSupport.settle();
        // The first start must be the capture intent; it is answered with RESULT_OK and no data,
        // because the shot is read from a path and not from the result.
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // Receiving the camera result must hand the shot over to the watermark screen.
        Intent watermark = shadowOf(upload).getNextStartedActivity();
        assertEquals(WatermarkActivity.class.getName(), watermark.getComponent().getClassName());

        // The "data" extra holds the path where the screen expects the shot, so the photo is
        // written there before the watermark screen starts and finds a file to read.
        String shot = watermark.getStringExtra("data");
        writePhoto(shot);
        // Setting up the watermark activity runs its drawing, and the path it saves is recorded by
        // the media scanner shadow, which the wait watches.
        Robolectric.buildActivity(WatermarkActivity.class, watermark).setup();
        AppTestSupport.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String marked = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The watermarked copy is a new file, not the shot overwritten.
        assertNotEquals(shot, marked);
        Bitmap result = BitmapFactory.decodeFile(marked);
        // The width is still 400, and the stamp must be found on top of the blue.
        assertEquals(400, result.getWidth());
        assertTrue("the stamp is drawn on the picture", marked(result));

        MediaImage image = new MediaImage();
        image.setOriginalPath(marked);
        // The watermark result comes back as a MediaImage under "resultData"; the upload screen
        // sends it and finishes when it is done.
        shadowOf(upload).receiveResult(watermark, Activity.RESULT_OK, new Intent().putExtra("resultData", image));
        AppTestSupport.await(upload::isFinishing);

        // One photo item is returned, and its service value names the stored file on the server.
        ArrayList<WebPhoto.PhotoItem> photos = shadowOf(upload).getResultIntent().getParcelableArrayListExtra("resultData");
        assertEquals(1, photos.size());
        // Reading the file back through the server's file read path checks that the upload reached
        // storage with content.
        HttpURLConnection stored = (HttpURLConnection) new URL(server.url() + "file/read/" + photos.get(0).getService() + ",common").openConnection();
        assertEquals(200, stored.getResponseCode());
        assertTrue(stored.getContentLength() > 0);
    }
}
