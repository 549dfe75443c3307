/*
 * Robolectric tests for the media picker built with AlbumPreviewFragment.Builder. MediaProvider
 * answers the picker's queries under the MediaStore authority with a fixed set of pictures and
 * videos. Each test opens the picker with a type, a selection limit and an expected item count. It
 * then selects cells, goes through the preview or the album list where needed, and reads the
 * returned MediaItem list from the resultData extra. In these tests the grid lists items newest
 * first after a camera tile: for pictures that is c.jpg, b.png, a.jpg, and for videos small.mp4,
 * then big.mp4.
 */
package com.valtefen.xsoft.x6.features.photo;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumPreviewFragmentTest {

    /**
     * The device's media store, as the picker reads it: three pictures in two albums and two
     * videos (12 MB and 2 MB). A query takes one "column=?" selection and sorts ascending.
     */
    public static class MediaProvider extends AppTestSupport.QueryOnlyProvider {
        /**
         * Each row is laid out in the order of its column array, and every value used for sorting
         * is a Number.
         */
        private static final String[] IMAGE = {"_id", "bucket_display_name", "_data", "date_added", "_size"};
        private static final Object[][] IMAGES = {
                {1, "Camera", "/sdcard/DCIM/Camera/a.jpg", 100, 1000},
                {2, "Screenshots", "/sdcard/Pictures/Screenshots/b.png", 200, 2000},
                {3, "Camera", "/sdcard/DCIM/Camera/c.jpg", 300, 3000}};
        private static final String[] VIDEO = {"_id", "bucket_display_name", "_data", "date_added", "_size", "duration"};
        private static final Object[][] VIDEOS = {
                {11, "Camera", "/sdcard/DCIM/Camera/big.mp4", 400, 12L * 1024 * 1024, 60000},
                {12, "Camera", "/sdcard/DCIM/Camera/small.mp4", 500, 2L * 1024 * 1024, 8000}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = uri.getPath();
            // The table is chosen by the Uri path: images gives the pictures, thumbnails gives no
            // rows with video_id and _data columns, and anything else gives the videos.
            String[] columns = path.contains("images") ? IMAGE : path.contains("thumbnails") ? new String[]{"video_id", "_data"} : VIDEO;
            Object[][] rows = path.contains("images") ? IMAGES : path.contains("thumbnails") ? new Object[0][] : VIDEOS;
            List<Object[]> found = new ArrayList<>();
            for (Object[] row : rows) {
                // The column name is the selection with =? removed, compared as a string with
                // args[0]: bucket_display_name=? with Camera keeps ids 1 and 3.
                if (selection == null || String.valueOf(row[Arrays.asList(columns).indexOf(selection.replace("=?", ""))]).equals(args[0])) {
                    found.add(row);
                }
            }
            if (sortOrder != null) {
                // Only the first word of the sort order names the column, so date_added DESC still
                // sorts ascending by date_added.
                int by = Arrays.asList(columns).indexOf(sortOrder.split(" ")[0]);
                found.sort(Comparator.comparingLong(row -> ((Number) row[by]).longValue()));
            }
            // The cursor has the caller's projection, and each requested column is looked up by
            // name in the chosen table.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : found) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[Arrays.asList(columns).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public android.content.res.AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, android.os.Bundle opts) throws FileNotFoundException {
            // Thumbnails always fail to open.
            throw new FileNotFoundException("no thumbnail");
        }
    }

    @Before
    public void mediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // The provider is created under MediaStore.AUTHORITY, so the picker's content queries
        // reach it.
        Robolectric.buildContentProvider(MediaProvider.class).create(info);
        // The storage and camera permissions are granted in advance, so the picker does not stop
        // to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The picker as a caller starts it, with its grid loaded (the tile first, then the items). */
    private static Activity openPicker(int type, int max, int items) {
        Activity picker = show(new AlbumPreviewFragment.Builder(RuntimeEnvironment.getApplication())
                .setType(type).setMaxSelectedNumber(max).build());
        RecyclerView grid = picker.findViewById(R.id.list_photo);
        // Type 1 shows no tile, and the other types add one cell in front: three items with a tile
        // make four children.
        await(() -> grid.getAdapter() != null && grid.getChildCount() == items + (type == 1 ? 0 : 1));
        return picker;
    }

    private static View cell(Activity picker, int position) {
        // The child index equals the adapter position only while every cell is on screen, which
        // holds for these small grids.
        return ((RecyclerView) picker.findViewById(R.id.list_photo)).getChildAt(position);
    }

    private static ArrayList<MediaItem> result(Activity activity) {
        // The result is read only after checking RESULT_OK, and the list comes from the resultData
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("resultData");
    }

    @Test
    public void picturesAreChosenReviewedAndReturned() {
        Activity picker = openPicker(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA, 9, 3);
        assertEquals("拍摄", text(cell(picker, 0), R.id.name));
        // Cells 1 and 2 are c.jpg and b.png, so the title counts 2 of the limit of 9.
        cell(picker, 1).performClick();
        cell(picker, 2).performClick();
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        assertEquals("确定(2/9)", toolbar.getMenu().findItem(R.id.menu_ok).getTitle().toString());

        // the preview: the second of the two is unchecked, then OK
        picker.findViewById(R.id.btn_preview).performClick();
        // The preview is started for a result and shown by the test, and its result is then handed
        // back to the picker by hand.
        Intent previewIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity preview = show(previewIntent);
        preview.<android.support.v4.view.ViewPager>findViewById(R.id.v_pager).setCurrentItem(1);
        preview.findViewById(R.id.cbtn_picture).performClick();
        shadowOf(preview).clickMenuItem(R.id.menu_ok);
        shadowOf(picker).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        // Once the preview's OK comes back, the picker finishes with only c.jpg, because b.png was
        // unchecked on the second page.
        assertTrue(picker.isFinishing());
        ArrayList<MediaItem> chosen = result(picker);
        assertEquals(1, chosen.size());
        assertEquals("/sdcard/DCIM/Camera/c.jpg", chosen.get(0).getOriginalPath());
    }

    @Test
    public void aPictureUncheckedInThePreviewStaysUncheckedWhenThePreviewIsRecreated() {
        Activity picker = openPicker(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA, 9, 3);
        cell(picker, 1).performClick();
        cell(picker, 2).performClick();
        picker.findViewById(R.id.btn_preview).performClick();
        Intent previewIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        ActivityController<Activity> preview = AppTestSupport.showController(previewIntent);
        // The first page, c.jpg, is unchecked before the recreate, so only b.png remains chosen
        // after it.
        preview.get().findViewById(R.id.cbtn_picture).performClick();
        preview.get().<android.support.v4.view.ViewPager>findViewById(R.id.v_pager).setCurrentItem(1);

        preview.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(preview.get()).clickMenuItem(R.id.menu_ok);
        ArrayList<MediaItem> chosen = result(preview.get());
        assertEquals(1, chosen.size());
        assertEquals("/sdcard/Pictures/Screenshots/b.png", chosen.get(0).getOriginalPath());
    }

    @Test
    public void anAlbumShowsOnlyItsPictures() {
        Activity picker = openPicker(AlbumPreviewFragment.Builder.TYPE_IMAGE, 9, 3);
        picker.findViewById(R.id.tv_spinner).performClick();
        RecyclerView albums = picker.findViewById(R.id.list_album);
        // The album list shows 所有照片 first, with all 3 pictures, and then one row per album.
        await(() -> albums.getChildCount() == 3);
        assertEquals("所有照片", text(albums.getChildAt(0), R.id.tv_name));
        assertEquals("3", text(albums.getChildAt(0), R.id.tv_count));

        // The row at index 1 is the Camera album, which filters the grid to its two pictures and
        // becomes the spinner's label.
        albums.getChildAt(1).performClick();
        RecyclerView grid = picker.findViewById(R.id.list_photo);
        await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Camera", text(picker.getWindow().getDecorView(), R.id.tv_spinner));
    }

    @Test
    public void aSinglePickReturnsAtOnce() {
        Activity picker = openPicker(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA, 1, 3);
        // With a limit of 1, a single tap returns at once; cell 3 is a.jpg, the oldest picture.
        cell(picker, 3).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", result(picker).get(0).getOriginalPath());
    }

    @Test
    public void aVideoOverTenMegabytesIsRefused() {
        Activity picker = openPicker(AlbumPreviewFragment.Builder.TYPE_VIDEO_OR_CAMERA, 1, 2);
        // Cell 2 is the 12 MB big.mp4, which is refused with the size toast, while cell 1 is
        // small.mp4 at 2 MB, which is returned with its duration of 8000.
        cell(picker, 2).performClick();
        assertEquals(picker.getString(R.string.toast_video_size_limit), ShadowToast.getTextOfLatestToast());

        cell(picker, 1).performClick();
        MediaVideo video = (MediaVideo) result(picker).get(0);
        assertEquals(8000, video.getDuration());
    }
}
