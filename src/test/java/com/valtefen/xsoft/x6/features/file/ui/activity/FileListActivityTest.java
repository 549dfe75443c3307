/*
 * Tests a group chat's file and picture screens against a fake media store. MediaStoreProvider is
 * registered under the media store authority and answers queries from two static row lists, which
 * setUp refills before each test. Group 501 owns three files and three images under the download
 * folder. Group 503 owns one file, which the group-limited screen leaves out but the picker from
 * newMenuFileIntent still lists. Tests open a screen, then check what is listed, how it is grouped
 * by day, and the intent or result that a tap produces.
 */
package com.valtefen.xsoft.x6.features.file.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.common.util.AppDataFile;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A group chat's files and pictures, found through the media store. */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    private static final long DAY1 = 1715000000L;
    /**
     * DAY2 is exactly three days (259200 seconds) before DAY1, so rows stamped with the two values
     * fall on different days.
     */
    private static final long DAY2 = DAY1 - 3 * 24 * 3600;

    /** The device's media store: the files it has indexed, each with the time it was added. */
    public static class MediaStoreProvider extends AppTestSupport.QueryOnlyProvider {
        /**
         * Each row is {path, time added}, in that order. The static lists outlive a single test,
         * which is why setUp clears them.
         */
        static final List<Object[]> FILES = new ArrayList<>();
        static final List<Object[]> IMAGES = new ArrayList<>();

        /** Rows whose path starts as the selection asks (a "path/%" pattern), newest first. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Values are added by position, so the projection is expected to name the path column
            // first and the time column second. sortOrder is ignored, so rows come back in list
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Queries whose URI path contains "images" are answered from IMAGES, and all other
            // queries from FILES.
            for (Object[] row : uri.getPath().contains("images") ? IMAGES : FILES) {
                // The pattern's trailing "%" is cut off to leave a prefix. For example,
                // ".../501/%" matches only rows under ".../501/". With no args, every row is
                // returned.
                if (args == null || ((String) row[0]).startsWith(args[0].substring(0, args[0].length() - 1))) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        // Storage access is granted by default so screens load without a prompt. The first test
        // denies it on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The provider is registered under MediaStore.AUTHORITY, so the screens' media store
        // queries reach these lists.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        String group = new File(AppDataFile.getDownloadFile(), "501").getPath();
        String other = new File(AppDataFile.getDownloadFile(), "503").getPath();
        MediaStoreProvider.FILES.clear();
        MediaStoreProvider.FILES.add(new Object[]{group + "/方案.pdf", DAY1});
        // A picture sits in the files list. The document screen is expected to leave it out.
        MediaStoreProvider.FILES.add(new Object[]{group + "/现场.jpg", DAY1});
        MediaStoreProvider.FILES.add(new Object[]{group + "/报价.xlsx", DAY2});
        MediaStoreProvider.FILES.add(new Object[]{other + "/合同.docx", DAY2});
        MediaStoreProvider.IMAGES.clear();
        MediaStoreProvider.IMAGES.add(new Object[]{group + "/1.jpg", DAY1});
        MediaStoreProvider.IMAGES.add(new Object[]{group + "/2.jpg", DAY1});
        MediaStoreProvider.IMAGES.add(new Object[]{group + "/3.jpg", DAY2});
    }

    private static Intent chatMenu(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("type", type);
        // With isSendFile false and a groupId, the screen browses that group's files, and a tap
        // opens a file rather than returning it.
        intent.putExtra("isSendFile", false);
        intent.putExtra("groupId", 501L);
        return intent;
    }

    @Test
    public void theGroupsDocumentsAreListedAndOpen() {
        // the screen opens titled by its label while storage is asked for, before the files load
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity files = AppTestSupport.show(chatMenu("menu_file"));
        assertEquals("文件", text(files.getWindow().getDecorView(), R.id.action_bar_title));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calling the callback directly stands in for the user granting the permission (request
        // code 0), which starts the load.
        files.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        awaitText(files, "方案.pdf");
        // Once the files have loaded, the title changes from "文件" to "聊天文件".
        assertEquals("聊天文件", text(files.getWindow().getDecorView(), R.id.action_bar_title));
        awaitText(files, "报价.xlsx");
        // 合同.docx belongs to group 503 and 现场.jpg is a picture, so neither is listed.
        assertFalse(shows(files, "合同.docx"));
        assertFalse(shows(files, "现场.jpg"));

        tap(files, "方案.pdf");
        // A tap in browse mode starts an ACTION_VIEW intent whose data path ends with the group
        // folder and the file name.
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(true, open.getData().getPath().endsWith("501/方案.pdf"));
    }

    @Test
    public void onlyTheLastDocumentOfADayEndsItsGroupWithTheDarkLine() {
        String group = new File(AppDataFile.getDownloadFile(), "501").getPath();
        // Inserting at index 2 places 纪要.docx after the DAY1 rows already there and before the
        // DAY2 row. That makes it the group's last DAY1 document, so it gets item_press, while
        // 方案.pdf gets c_dbdbdb.
        MediaStoreProvider.FILES.add(2, new Object[]{group + "/纪要.docx", DAY1});
        Activity files = AppTestSupport.show(chatMenu("menu_file"));

        assertEquals(ContextCompat.getColor(files, R.color.c_dbdbdb), bottomLine(files, "方案.pdf"));
        assertEquals(ContextCompat.getColor(files, R.color.item_press), bottomLine(files, "纪要.docx"));
    }

    private static int bottomLine(Activity activity, String name) {
        // The bottom line's background must be a ColorDrawable for its color to be compared.
        return ((ColorDrawable) AppTestSupport.row(activity, name).findViewById(R.id.v_bottom_line).getBackground()).getColor();
    }

    @Test
    public void aPickedDocumentGoesBackToTheChat() {
        // The picker built by newMenuFileIntent also lists group 503's file. Tapping it finishes
        // with RESULT_OK and the full path in "resultData".
        Activity files = AppTestSupport.show(FileListActivity.newMenuFileIntent(RuntimeEnvironment.getApplication(), 501));
        tap(files, "合同.docx");

        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        assertEquals(new File(AppDataFile.getDownloadFile(), "503/合同.docx").getPath(),
                shadowOf(files).getResultIntent().getStringExtra("resultData"));
    }

    @Test
    public void theGroupsPicturesAreGroupedByDayAndOpenFullSize() {
        Activity pictures = AppTestSupport.show(chatMenu("menu_pic"));
        RecyclerView days = pictures.findViewById(R.id.list);
        // Three images over two days give two day rows.
        await(() -> days.getChildCount() == 2);

        GridView firstDay = days.getChildAt(0).findViewById(R.id.gv_pic);
        // The first day holds 1.jpg and 2.jpg.
        assertEquals(2, firstDay.getAdapter().getCount());
        // Position 1 is 2.jpg. The preview's title "2/3" counts it one-based among all three
        // images, not just that day's.
        firstDay.performItemClick(null, 1, 1);
        Activity preview = AppTestSupport.show(nextStarted());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.action_bar_title)).getText().toString());
    }
}
