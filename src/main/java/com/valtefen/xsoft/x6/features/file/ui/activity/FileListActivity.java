/*
 * Lists chat images or chat files found through the device's media store, either opening a chosen
 * file or, in send mode, returning its path to the caller. onCreate sets up the list with a
 * progress indicator and, on API 16 and later, goes through checkPermission before initData.
 * initData runs runThread on a new thread, which reads the "type", "isSendFile" and "groupId"
 * extras, queries FileManager and posts setPicAdapter or setFileAdapter to the UI thread. Images
 * are regrouped into sublists by the "cate" end indices, while files stay one flat list and the
 * "cate" array goes to the adapter.
 */
package com.valtefen.xsoft.x6.features.file.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.features.file.adapter.FileListAdapter;
import com.valtefen.xsoft.x6.features.file.adapter.PicListAdapter;
import com.valtefen.xsoft.x6.features.file.utils.FileManager;
import com.valtefen.xsoft.x6.features.file.utils.FileUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 *文件列表
 */
@NBSInstrumented
public class FileListActivity extends AppBaseActivity implements FileListAdapter.ListItemClickHelp{
    private static String TAG = "FileListActivity";
    public NBSTraceUnit _nbs_trace;
    private PicListAdapter mPicAdapter;
    private FileListAdapter mFileAdapter;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private boolean isSendFile;//是否是 选择文件 并返回

    /**
     * Builds the send-mode intent listing chat files for one group; groupId is read back as a long
     * and turned into a string, and the chosen path comes back under "resultData" only when the
     * caller started this activity for a result.
     */
    public static Intent newMenuFileIntent(Context context, long groupId) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("isSendFile", true);
        intent.putExtra("type", "menu_file");
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        setDisplayHomeAsUpEnabled(true);
        initView();
        // READ_EXTERNAL_STORAGE exists as a permission from API 16; below that the data loads at
        // once without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            checkPermission();
        } else {
            initData();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 动态申请 权限
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 用户以前拒绝过申请，再次申请授权。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // Reached when no rationale is due, which is the first request and also after the
                // user chose not to be asked again; both branches use request code 0, the only
                // code onRequestPermissionsResult handles.
                ToastUtil.showToast(this, "打开文件需要此权限");
                // 申请授权。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        } else {
            // 有权限了，去放肆吧。
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code is ignored, leaving the progress shown.
        switch (requestCode) {
            case 0: {
                // 如果请求被取消了，那么将产生空的结果数组。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData();
                } else {
                    // 权限被拒绝，关闭页面。
                    finish();
                }
                break;
            }
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The progress stays visible until setPicAdapter, setFileAdapter or a failed load hides
        // it on the UI thread.
        vLoading.showProgress(true);
    }

    private void initData() {
        // The media query runs off the main thread. Any exception, including an unknown or missing
        // "type", is logged; the progress is then hidden and the empty message shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runThread();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vLoading.showProgress(false);
                            vLoading.showMessage(getString(R.string.toast_empty_data));
                        }
                    });
                }
            }
        }).start();
    }

    private void runThread() {
        // The intent extras are read on the worker thread; the isSendFile value set here is later
        // read by onListItemClick on the UI thread.
        final String type = getIntent().getStringExtra("type");
        isSendFile = getIntent().getBooleanExtra("isSendFile", false);
        // A missing group id becomes the string "-1".
        String groupId = getIntent().getLongExtra("groupId", -1L) + "";
        FileManager mFileManager = FileManager.getInstance();
        // A null type throws inside this switch and reaches the catch in initData; a type matching
        // neither case posts nothing, so the progress stays shown.
        switch (type) {
            case "menu_pic":
                final Map<String, Object> picResult = mFileManager.getMediaFiles(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, isSendFile, groupId);
                // cate 中是每组结束位置的下标
                int[] cate = (int[]) picResult.get("cate");
                final ArrayList<ArrayList<FileInfo>> infos = new ArrayList<>();
                int count = 0;
                // Splits the flat list into groups by end index. With cate {2, 5} and 6 items, the
                // groups are items 0-1 and 2-4, and count ends at 5.
                for (int c : cate) {
                    ArrayList<FileInfo> list = new ArrayList<>();
                    for (; count < c; count++) {
                        list.add(((ArrayList<FileInfo>) picResult.get("list")).get(count));
                    }
                    infos.add(list);
                }

                // Items after the last end index form one more group, here item 5; it is added
                // only when non-empty, so no empty group is shown.
                ArrayList<FileInfo> list = new ArrayList<>();
                for (int j = count; j < ((ArrayList<FileInfo>) picResult.get("list")).size(); j++) {
                    list.add(((ArrayList<FileInfo>) picResult.get("list")).get(j));
                }
                if (list.size() > 0) {
                    infos.add(list);
                }

                // Adapter and title changes must run on the UI thread, so they are posted from the
                // worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPicAdapter(infos);
                        setTitle("聊天图片");
                    }
                });
                break;
            case "menu_file":
                // MediaStore.Files exists from API 11; below that nothing is posted and the
                // progress stays shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    final Map<String, Object> fileResult = mFileManager.getFileCategory(MediaStore.Files.getContentUri("external"),this, isSendFile, groupId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null query result is passed on as null data so setFileAdapter
                            // shows the empty message.
                            if (fileResult != null) {
                                setFileAdapter((ArrayList<FileInfo>) fileResult.get("list"), (int[]) fileResult.get("cate"));
                            } else {
                                setFileAdapter(null, null);
                            }
                            setTitle("聊天文件");
                        }
                    });
                }

                break;
        }
    }

    /**
     * Hides the progress, then creates the adapter on the first load and swaps its data on later
     * ones; a null or empty list leaves any existing adapter untouched and defers to
     * showToastView.
     */
    private void setPicAdapter(ArrayList<ArrayList<FileInfo>> infos) {
        vLoading.showProgress(false);
        if (infos != null && infos.size() > 0) {
            if (mPicAdapter == null) {
                mPicAdapter = new PicListAdapter(this, infos);
                recyclerView.setAdapter(mPicAdapter);
            } else {
                mPicAdapter.setData(infos);
            }
        } else {
            showToastView(getString(R.string.toast_empty_data), "mPicAdapter");
        }

    }

    private void setFileAdapter(ArrayList<FileInfo> infos, int[] cate) {
        vLoading.showProgress(false);
        if (infos != null && infos.size() > 0) {
            if (mFileAdapter == null) {
                mFileAdapter = new FileListAdapter(this, infos, this);
                recyclerView.setAdapter(mFileAdapter);
            } else {
                mFileAdapter.setData(infos);
            }
            // The category array is set on both the new and the reused adapter, after the data.
            mFileAdapter.setCategory(cate);
        } else {
            showToastView(getString(R.string.toast_empty_data), "mFileAdapter");
        }

    }


    /**
     * caseString picks which adapter decides: the message is shown only when that adapter is
     * absent or empty, otherwise hidden so earlier items stay visible; any other caseString does
     * nothing.
     */
    private void showToastView(String toastString, String caseString) {

        switch (caseString) {
            case "mFileAdapter":
                if (mFileAdapter == null || mFileAdapter.isEmpty()) {
                    vLoading.showMessage(toastString);
                } else {
                    vLoading.hideMessage();
                }
                break;
            case "mPicAdapter":
                if (mPicAdapter == null || mPicAdapter.isEmpty()) {
                    vLoading.showMessage(toastString);
                } else {
                    vLoading.hideMessage();
                }
                break;
        }

    }


    @Override
    public void onListItemClick(FileInfo info) {
        // In send mode the chosen path is returned as "resultData" with RESULT_OK and the list
        // closes; otherwise the file is handed to FileUtil.openFile.
        if (isSendFile) {
            Intent intent = new Intent();
            intent.putExtra("resultData", info.getFilePath());
            FileListActivity.this.setResult(Activity.RESULT_OK, intent);
            FileListActivity.this.finish();
        } else {
            FileUtil.openFile(new File(info.getFilePath()), this);
        }
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass calls with tracing
     * hooks.
     */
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
