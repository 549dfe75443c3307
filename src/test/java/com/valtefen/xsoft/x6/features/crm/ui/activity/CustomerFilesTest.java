/*
 * Robolectric tests of the customer file screens against the stub server, logged in as the admin.
 * The type list shows a file count per type and opens the files of the picked type; the file list
 * adds an entry from what the picture picker returns; and the presenter's single upload is checked
 * for hiding its progress view. The customer handed to each screen is built locally with only its
 * id and name set.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.presenter.FileListPresenter;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import x6server.StubServer;

/** A customer's files: the types with their counts, the files of a type, adding an upload. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFilesTest {

    /**
     * Used to check that file preview URLs point at the stub server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    /**
     * Built locally instead of fetched; the screens here get only this id and name.
     */
    private static Customer customer312() {
        Customer customer = new Customer();
        customer.setId(312);
        customer.setCustomerName("郑女士");
        return customer;
    }

    @Test
    public void typesShowTheirCountsAndOpenTheirFiles() {
        Activity types = Robolectric.buildActivity(CustomerFileTypeListActivity.class,
                CustomerFileTypeListActivity.newIntent(RuntimeEnvironment.getApplication(), customer312())).setup().get();
        ListView list = types.findViewById(R.id.lv_file_list);
        // The wait keys on the first type's count reaching 1, so the assertions run only once the
        // server's counts are in.
        AppTestSupport.await(() -> list.getAdapter() != null && ((CustomerFileBean) list.getAdapter().getItem(0)).getCount() == 1);
        // Four types, the third with no files.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(0, ((CustomerFileBean) list.getAdapter().getItem(2)).getCount());

        // The first row starts the file list of that type; the started activity is built by hand
        // from the captured intent.
        shadowOf(list).performItemClick(0);
        Intent files = shadowOf(types).getNextStartedActivity();
        Activity contract = Robolectric.buildActivity(FileListActivity.class, files).setup().get();
        ListView fileList = contract.findViewById(R.id.lv_file_list);
        AppTestSupport.await(() -> fileList.getAdapter() != null && fileList.getAdapter().getCount() == 1);

        FileBean file = (FileBean) fileList.getAdapter().getItem(0);
        assertEquals("装修合同.pdf", file.getFile_name());
        // The preview URL is served from the stub server's file/read path.
        assertTrue(file.getImgs().contains(server.url() + "file/read/"));
        assertTrue(AppTestSupport.shows(fileList, "装修合同.pdf"));
    }

    @Test
    public void anUploadJoinsTheCustomersFiles() throws Exception {
        Activity files = Robolectric.buildActivity(FileListActivity.class,
                FileListActivity.newIntent(RuntimeEnvironment.getApplication(), customer312(), "现场照片")).setup().get();
        ListView list = files.findViewById(R.id.lv_file_list);
        // Lets the first, empty load finish, so a count of 1 later can only come from the added
        // upload.
        AppTestSupport.settle();

        // The file is uploaded through the API first to get its server-side path; a three-byte
        // PNG-typed body is all the request needs.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "site.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        // The first entry of the reply holds that path under "new", which becomes the photo's
        // service field.
        Map<String, String> uploaded = AppRetrofitFactory.getApiService().uploadFile(body).toBlocking().first().getData().get(0);
        WebPhoto.PhotoItem photo = new WebPhoto.PhotoItem();
        photo.setService(uploaded.get("new"));
        ArrayList<WebPhoto.PhotoItem> result = new ArrayList<>();
        result.add(photo);
        shadowOf(files).clickMenuItem(R.id.menu_add);
        Intent picker = shadowOf(files).getNextStartedActivity();
        assertEquals(UploadPictureActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is not run; its result is handed back as if it had returned the photo list
        // under "resultData".
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("resultData", result));
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // The new file takes the item name the list was opened with.
        assertEquals("现场照片", ((FileBean) list.getAdapter().getItem(0)).getItem_name());
    }

    @Test
    public void aSingleUploadHidesItsProgressWhenDone() throws Exception {
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class,
                FileListActivity.newIntent(RuntimeEnvironment.getApplication(), customer312(), "现场照片")).setup().get();
        AppTestSupport.settle();
        // A real file is written to the cache directory, since the upload reads from the item's
        // original path.
        File png = new File(files.getCacheDir(), "site.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        MediaImage item = new MediaImage();
        item.setOriginalPath(png.getPath());
        // The presenter is given the activity for both constructor arguments and called directly,
        // bypassing the picker.
        new FileListPresenter(files, files).upload(files, item);
        AppTestSupport.settle();

        // After the upload settles, no progress view may remain shown anywhere in the window.
        assertFalse(AppTestSupport.shown(files.getWindow().getDecorView(), R.id.progress_view));
    }
}
