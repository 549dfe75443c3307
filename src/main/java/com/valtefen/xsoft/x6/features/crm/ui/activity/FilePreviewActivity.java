/*
 * Shows one attached file. Image links are drawn in a zoomable view; any other file gets a type
 * icon and a button that downloads it into the app's download folder through the system
 * DownloadManager, then opens it with another app. initData picks the mode from the link, and
 * onClick either calls downloadFile or, once the stored status is successful, calls open. Progress
 * reaches the button through a ContentObserver that is registered in onResume and removed in
 * onPause: each change queries the row for downloadId and posts bytes and status to handler, which
 * turns them into a percentage for updateProgress.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.widget.PreviewFiledProgressBar;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.AppDataFile;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.IOException;

@NBSInstrumented
public class FilePreviewActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * Extra key written by newIntent and read back by initData; both must use this same constant
     * or the bean is not found.
     */
    private static final String KEY_FILE_BEAN = "fileBean";
    public NBSTraceUnit _nbs_trace;

    public static Intent newIntent(Context context, FileBean bean) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra(KEY_FILE_BEAN, bean);
        return intent;
    }

    private FrameLayout flRoot;
    private ZoomableDraweeView ivImagePreview;
    private LinearLayout llFilesContainer;
    private ImageView ivIcon;
    private TextView tvItemName;
    private PreviewFiledProgressBar btnDownload;

    private LoadingView loadingView;

    private DownloadManager mDownloadManager;
    private DownloadChangeObserver downloadChangeObserver;
    /**
     * Last DownloadManager status given to updateProgress. It starts at 0, which matches no status
     * constant, so the first click always starts a download rather than opening a file.
     */
    private int downloadStatus;
    /**
     * Id of the enqueued download, or of an already running one for the same file, that the
     * observer queries; it stays 0 until downloadFile sets it.
     */
    private long downloadId;
    private FileBean mFileBean;
    private int mProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initData, so the measured creation
        // time includes view and data setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.list_file_preview);

        // initView must run first: initData writes to these views, and onResume registers the
        // observer that initView creates.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // notifyForDescendants is true, so a change to any download under the provider wakes the
        // observer; getBytesAndStatus then narrows the query to downloadId. onPause undoes this
        // registration.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/"),
                true, downloadChangeObserver);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (downloadChangeObserver != null) {
            getContentResolver().unregisterContentObserver(downloadChangeObserver);
        }
    }

    private void initView() {
        flRoot = findViewById(R.id.fl_root);

        ivImagePreview = findViewById(R.id.iv_image_preview);
        llFilesContainer = findViewById(R.id.ll_files_container);
        ivIcon = findViewById(R.id.iv_icon);
        tvItemName = findViewById(R.id.tv_item_name);

        btnDownload = findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(this);
        btnDownload.setText("下载");
        btnDownload.setTextColor(getResources().getColor(R.color.colorPrimary));
        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The observer is bound to handler, so its onChange callbacks are delivered on the main
        // thread's looper.
        downloadChangeObserver = new DownloadChangeObserver(handler);
    }

    private void initData() {
        // With no bean, nothing is set up and the layout stays in its default state.
        mFileBean = getIntent().getParcelableExtra(KEY_FILE_BEAN);
        if (mFileBean == null) {
            return;
        }
        String url = mFileBean.getImgs();
        // A link stored as a bracketed, quoted list such as ["x/a.pdf"] loses its first and last
        // characters and then its quotes, leaving x/a.pdf. The substring uses the raw getImgs
        // length, which still equals url's length at this point.
        if (url.contains("[")) {
            url = url.substring(1, mFileBean.getImgs().length() - 1);
        }
        if (url.contains("\"")) {
            url = url.replace("\"", "");
        }
        // Matching is by substring anywhere in the cleaned link, and image types are tested first,
        // so any link containing one of these extensions gets the image viewer.
        if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") || url.contains(".gif")) {
            setTitle(mFileBean.getFile_name());
            llFilesContainer.setVisibility(View.GONE);
            ivImagePreview.setVisibility(View.VISIBLE);
            flRoot.setBackgroundColor(Color.parseColor("#2b2c31"));
            FrescoUtil.loadImage(Uri.parse(url), ivImagePreview);
        } else {
            ivImagePreview.setVisibility(View.GONE);
            tvItemName.setText(mFileBean.getFile_name());
            flRoot.setBackgroundColor(Color.parseColor("#F5f5f5"));
            if (url.contains(".doc") || url.contains(".docx")) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_word));
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ppt));
            } else if (url.contains(".pdf")) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdf));
            } else if (url.contains(".xls") || url.contains(".xlsx")) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_excel));
            } else {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_self_define_other));
            }
            // A blank name is replaced by a timestamped one and written back into the bean, so
            // resolveDownloadFile, downloadFile and open all use the same name.
            if (TextUtils.isEmpty(mFileBean.getFile_name())) {
                mFileBean.setFile_name("emptyFile" + System.currentTimeMillis());
            }
            // Null means the name would resolve outside the download folder; the check is then
            // skipped.
            File targetFile = resolveDownloadFile(mFileBean.getFile_name());
            // If the file is already on disk and no download is still writing it, downloadFile only
            // marks it finished, so the button offers to open it without making a new request.
            if (targetFile != null && targetFile.exists()) {
                downloadFile(mFileBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Any status other than successful, including failed or 0, starts a new download attempt.
        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
            open();
        } else {
            downloadFile(mFileBean);
            // Shows 0% at once, before the worker thread has enqueued anything; later values
            // arrive through the observer.
            btnDownload.setText(String.format(getString(R.string.format_percent), 0));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void open() {
        Intent openFile = new Intent();
        openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openFile.setAction(Intent.ACTION_VIEW);
        String type = getMimeType(mFileBean.getFile_name());
        File file = resolveDownloadFile(mFileBean.getFile_name());
        if (file == null) {
            return;
        }
        Uri uri = Uri.fromFile(file);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority comes from a string resource and must match the provider declared in
            // the manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(this, getString(R.string.authorities_file_provider), new File(uri.getPath()));
        }

        openFile.setDataAndType(uri, type);
        try {
            startActivity(openFile);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showLongToast(this, "请下载相应的应用程序后,在尝试打开.");
        }
    }

    /**
     * Returns the file for fileName only when its canonical path stays under the download folder.
     * For example, "../x" canonicalizes to the folder's parent, fails the prefix test, and yields
     * null. Appending the separator stops a sibling folder whose name starts with the same text
     * from passing the test. An IOException also yields null.
     */
    private File resolveDownloadFile(String fileName) {
        File dir = AppDataFile.getDownloadFile();
        File file = new File(dir, fileName);
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getMimeType(String fileName) {
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
        // whole name is compared.
        String fileExtension = fileName == null ? null : fileName.substring(fileName.lastIndexOf('.') + 1);
        String type = null;

        if ("dwg".equalsIgnoreCase(fileExtension) ||
                "dwt".equalsIgnoreCase(fileExtension) ||
                "dws".equalsIgnoreCase(fileExtension) ||
                "dxf".equalsIgnoreCase(fileExtension)) {
            type = "application/x-autocad";
        } else if ("docx".equalsIgnoreCase(fileExtension)) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if ("doc".equalsIgnoreCase(fileExtension)) {
            type = "application/msword";
        } else if ("xlsx".equalsIgnoreCase(fileExtension)) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if ("xls".equalsIgnoreCase(fileExtension)) {
            type = "application/vnd.ms-excel";
        }

        return type;
    }

    /**
     * Records the status first, so onClick sees it, then updates the button. PAUSED changes only
     * the stored status, SUCCESSFUL forces the progress to 100, and FAILED changes only the label.
     * Any other value, such as 0 from getBytesAndStatus, matches no case and leaves the button as
     * it is.
     */
    private void updateProgress(int status, int process) {
        downloadStatus = status;
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
                break;
            case DownloadManager.STATUS_PENDING:
                mProcess = process;
                btnDownload.setProgress(process);
                btnDownload.setText(String.format(getString(R.string.format_percent), process));
                break;
            case DownloadManager.STATUS_RUNNING:
                mProcess = process;
                btnDownload.setProgress(process);
                btnDownload.setText(String.format(getString(R.string.format_percent), process));
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                process = 100;
                btnDownload.setText("打开文件");
                btnDownload.setProgress(process);
                break;
            case DownloadManager.STATUS_FAILED:
                btnDownload.setText("文件下载失败，重新下载");
                break;
        }
        // status 0: no download record was found
        if ((process >= 40 || DownloadManager.STATUS_SUCCESSFUL == status) && status != 0) {
            btnDownload.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Runs off the main thread so the file check and enqueue don't block the UI. Without brackets,
     * link stays empty and falls back to the raw getImgs value. Any exception is logged, and the
     * button shows the failure label.
     */
    void downloadFile(FileBean mFileBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String link = "";
                    Uri uri;
                    // Same bracket and quote stripping as in initData.
                    if (mFileBean.getImgs().contains("[")) {
                        link = mFileBean.getImgs().substring(1, mFileBean.getImgs().length() - 1);
                    }
                    if (link.contains("\"")) {
                        link = link.replace("\"", "");
                    }
                    if (TextUtils.isEmpty(link)) {
                        link = mFileBean.getImgs();
                    }
                    uri = Uri.parse(link);
                    File file = resolveDownloadFile(mFileBean.getFile_name());
                    // When the name resolves outside the folder, the method returns silently and
                    // the button keeps the 0% that onClick set.
                    if (file == null) {
                        return;
                    }
                    if (file.exists()) {
                        // If a pending, running or paused download already targets this file, its
                        // id is adopted so the observer tracks it. This prevents a partly written
                        // file from being marked finished and stops a duplicate request.
                        long activeId = findActiveDownload(file);
                        if (activeId != -1) {
                            downloadId = activeId;
                            return;
                        }
                        // updateProgress touches views, so it is posted to the UI thread from this
                        // worker thread.
                        runOnUiThread(() -> updateProgress(DownloadManager.STATUS_SUCCESSFUL, 100));
                        //文件已存在，标记为下载完成
                        return;
                    }

                    DownloadManager.Request req = new DownloadManager.Request(uri);
                    // The MIME type comes from the link's extension; MimeTypeMap returns null when
                    // it does not know the extension.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(link));
                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    } else {
                        req.setShowRunningNotification(false);
                    }
                    req.setAllowedOverRoaming(true);
                    req.setMimeType(type);
                    req.addRequestHeader("Content-Encoding", "gzip");
                    req.setTitle(mFileBean.getFile_name());
                    req.setDestinationUri(Uri.fromFile(file));
                    // The observer reads this id on the main thread once it is set here.
                    downloadId = mDownloadManager.enqueue(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during setup, including a link that cannot be parsed or an
                    // enqueue failure, ends in the failed label on the UI thread.
                    runOnUiThread(() -> updateProgress(DownloadManager.STATUS_FAILED, 0));
                }
            }

        }).start();
    }

    private long findActiveDownload(File file) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(
                DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED);
        String target = Uri.fromFile(file).toString();
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            while (c != null && c.moveToNext()) {
                if (target.equals(c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))) {
                    return c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return -1;
    }

    /**
     * Returns {bytes so far, total bytes, status} for downloadId. When no row matches, the
     * defaults {-1, -1, 0} are returned, and status 0 makes updateProgress skip every case.
     */
    private int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * These overrides only wrap the superclass calls with instrumentation hooks.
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

    /**
     * Runs getBytesAndStatus on each change notification and posts the result to handler for the
     * main thread.
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            //新建Message对象
            handler.obtainMessage(1, getBytesAndStatus(downloadId)).sendToTarget();
        }
    }

    /**
     * Created during field initialization, before onCreate, so it already exists when initView
     * hands it to the observer.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                int[] bytesAndStatus = (int[]) msg.obj;
                int status = bytesAndStatus[2];

                int process = 0;
                if (bytesAndStatus[1] > 0) {
                    // The multiplication is done in long so large files cannot overflow; for
                    // example, 512 of 2048 bytes gives 512*100/2048 = 25. A total that is unknown
                    // or -1 leaves the progress at 0.
                    process = (int) (bytesAndStatus[0] * 100L / bytesAndStatus[1]);
                }

                updateProgress(status, process);
            }

            return false;
        }
    });
}
