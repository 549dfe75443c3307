/*
 * Lists one customer's files of a given type, previews them on tap, and lets the user add
 * pictures. newIntent packs the Customer and the file type as extras; initData reads them and,
 * only when both are present, creates the presenter and loads the files, whose result replaces the
 * ListView adapter. The menu, shown only for a customer whose is_archive is 0, opens
 * UploadPictureActivity. Its RESULT_OK list goes to presenter.addFiles, and a successful add
 * reloads the list and sets imageUploaded, so Back later returns RESULT_OK to the caller.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.adapter.FileListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.FileListPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IFileListView;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PreviewDynamicImagesActivity;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户文件列表
 **/
@NBSInstrumented
public class FileListActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, IFileListView {

    /**
     * These keys are shared by newIntent when writing the extras and initData when reading them.
     */
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_FILE_TYPE = "fileType";

    public NBSTraceUnit _nbs_trace;

    private String fileType;
    private Customer mCustomer;

    private LoadingView loadingView;
    private ListView listView;
    private FileListAdapter mAdapter;

    private FileListPresenter mPresenter;

    private DownloadManager mDownloadManager;
    private ProgressDialog progressDialog;

    /**
     * Set once any upload succeeds; onBackPressed turns it into RESULT_OK for the caller.
     */
    private boolean imageUploaded;

    public static Intent newIntent(Context context, Customer customer, String fileType) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        intent.putExtra(KEY_FILE_TYPE, fileType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_file_list);
        initView();
        initData();

        // The download service and progress dialog are created after initData has already started
        // the file load.
        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在保存...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be cancelled with Back but not by touching outside it.
        progressDialog.setCancelable(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Archived customers, or a missing customer, get no menu and so no way to upload.
        if (mCustomer != null && mCustomer.getIs_archive() == 0) {
            getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // The home item is handled by the base class; every path returns true.
        super.onOptionsItemSelected(item);
        // Every menu item other than home opens the upload picker with request code 1000.
        if (item.getItemId() != android.R.id.home) {
            startActivityForResult(UploadPictureActivity.newIntent(this, false, null, 9), 1000);
        }
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return true;
    }

    private void initView() {
        loadingView = (LoadingView) findViewById(R.id.v_loading);
        listView = (ListView) findViewById(R.id.lv_file_list);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
    }

    private void initData() {
        Intent intent = getIntent();
        fileType = intent.getStringExtra(KEY_FILE_TYPE);
        mCustomer = intent.getParcelableExtra(KEY_CUSTOMER);
        // Without both extras mPresenter stays null, no load happens and onActivityResult skips
        // adding files.
        if (mCustomer != null && !TextUtils.isEmpty(fileType)) {
            mPresenter = new FileListPresenter(this, this);
            mPresenter.loadFiles(mCustomer.getId(), fileType);
        }

        if (mCustomer != null) {
            setTitle(mCustomer.getCustomerName() + "-文件");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // For an image, every image row in the list is collected so the previewer can swipe
        // through all of them, with pos pointing at the tapped one.
        FileBean fileBean = (FileBean) mAdapter.getItem(position);
        if (isPic(fileBean.getFile_name())) {//点击预览图片
            List<String> imgs = new ArrayList<>();
            int pos = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                FileBean item = (FileBean) mAdapter.getItem(i);
                if (item.equals(fileBean)) {
                    // pos is read before the tapped item is added, so it equals that item's index
                    // among images. Example: rows [doc, imgA, imgB], tapping imgB: doc is skipped,
                    // imgA makes size 1, then imgB matches and pos = 1.
                    pos = imgs.size();
                }
                if (isPic(item.getFile_name())) {
                    String files = item.getImgs();
                    // getImgs may hold a JSON-style array, which is reduced to a bare string.
                    // Example: ["a.jpg"] loses its first and last characters to give "a.jpg", and
                    // then its quotes to give a.jpg.
                    if (files.contains("[")) {
                        files = files.substring(1, files.length() - 1);
                    }
                    if (files.contains("\"")) {
                        files = files.replace("\"", "");
                    }
                    imgs.add(files);
                }
            }
            Gson gson = new Gson();
            // The image list is sent as a JSON string through Gson, wrapped by the tracing agent.
            startActivity(PreviewDynamicImagesActivity.newIntent(this, NBSGsonInstrumentation.toJson(gson, imgs), pos));
        } else {//预览非图片文件
            startActivity(FilePreviewActivity.newIntent(this, fileBean));
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    private boolean isPic(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // Matching is by substring and case-sensitive: "photo.JPG" is not a picture, while
        // "a.png.txt" is.
        return fileName.contains(".jpg") || fileName.contains(".jpeg")
                || fileName.contains(".png") || fileName.contains(".gif");
    }

    @Override
    public void showProgress(boolean show) {
        loadingView.showProgress(show);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (imageUploaded) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * 加载文件列表成功
     *
     * @param files 文件list
     */
    @Override
    public void handlerLoadFilesSuccess(ArrayList<FileBean> files) {
        // A non-null but empty list still gets an adapter; only a null result shows the empty
        // message.
        if (files != null) {
            mAdapter = new FileListAdapter(this, files);
            listView.setAdapter(mAdapter);
        } else {
            loadingView.showMessage("空空如也！");
        }
    }

    @Override
    public void handlerUploadFileSuccess(ArrayList<WebPhoto.PhotoItem> photoItems) {

    }

    /**
     * 加载文件列表失败
     *
     * @param info 提示
     */
    @Override
    public void handlerLoadFilesFailed(String info) {
        loadingView.showMessage("加载失败!");
    }

    /**
     * 上传文件失败
     *
     * @param info 提示
     */
    @Override
    public void handlerUploadFilesFailed(String info) {
        ToastUtil.showLongToast(getApplicationContext(), info);
    }

    /**
     * 添加文件成功的回调
     *
     * @param msg 提示
     */
    @Override
    public void handlerAddFileSuccess(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "上传文件成功");
        // The list reloads with the same customer and type so the new file appears.
        mPresenter.loadFiles(mCustomer.getId(), fileType);
        imageUploaded = true;
    }

    @Override
    public void handlerAddFileFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated as a picker result, and its files are read
        // from the resultData extra.
        if (resultCode == RESULT_OK) {
            ArrayList localMedias = data.getParcelableArrayListExtra("resultData");
            if (mPresenter != null) {
                mPresenter.addFiles(localMedias,mCustomer.getId(),fileType);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
