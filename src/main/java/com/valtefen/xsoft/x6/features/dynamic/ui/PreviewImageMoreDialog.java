/*
 * Bottom sheet for a previewed image with save and send-to-contact actions. The image path given
 * at construction or through setImagePath selects the route: paths containing "http" are
 * downloaded into an "x6" folder under the public Pictures directory, some other paths are first
 * resolved to a Fresco URI, and the rest are saved through AppUtils. Sending hands a local file
 * path to the listener registered with setOnPreviewClickListener. Every click ends by dismissing
 * the sheet.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.DialogPreviewImageMoreBinding;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.ImageUtils;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public class PreviewImageMoreDialog extends BottomSheetDialog implements ClickHandlers {
    private static final String TAG = "PreviewImageMoreDialog";

    private DialogPreviewImageMoreBinding binding;

    private String mImagePath;
    /**
     * Kept as an Activity because the download helper is given it rather than the dialog's own
     * context.
     */
    private Activity context;

    private OnPreviewClickListener mListener;

    public PreviewImageMoreDialog(@NonNull Activity context, String imagePath) {
        super(context);
        mImagePath = imagePath;
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_preview_image_more, null, false);
        binding.setOnClick(this);
        setContentView(binding.getRoot());
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_save:
                // The file name is the last "/" segment, so a path ending in /dir/pic.jpg is saved
                // as pic.jpg.
                if (mImagePath.contains("http")) {
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File ff = new File(path, "/x6/");
                    String[] arr = mImagePath.split("/");
                    String oldName = arr[arr.length - 1];
                    ImageUtils.downloadAndSaveImageFile(context, ff, oldName, mImagePath);
                } else {
                    // Removing ",common" writes back into mImagePath, so later clicks on this
                    // dialog see the shortened path.
                    if (mImagePath.contains("203.0.113.10:8000") || mImagePath.contains("imagehost.example")) {
                        mImagePath = mImagePath.replace(",common", "");
                        Uri uri = FrescoUtil.getImageUri(mImagePath, "img");

                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File ff = new File(path, "/x6/");
                        String[] arr = mImagePath.split("/");
                        String oldName = arr[arr.length - 1];
                        ImageUtils.downloadAndSaveImageFile(context, ff, oldName, uri.toString());
                    } else {
                        // Paths matching neither test go to the app's own save helper with the
                        // dialog context.
                        AppUtils.saveImage(getContext(), mImagePath);
                    }
                }
                break;
            case R.id.btn_send_contact:
                // With no listener set, the send button does nothing but close the sheet.
                if (mListener != null) {
                    // Looks for the file under the same folder and name the save action uses, so a
                    // remote image can only be sent once a file with that name exists there.
                    if (mImagePath.contains("http")) {
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File ff = new File(path, "/x6/");
                        String[] arr = mImagePath.split("/");
                        String oldName = arr[arr.length - 1];
                        String photoPath = ff.getAbsolutePath() + File.separator + oldName;
                        File albumOne = new File(photoPath);
                        if (albumOne.exists()) {
                            mListener.onSendImage(albumOne.getPath());
                        } else {
                            ToastUtil.showToast(getContext(), getContext().getString(R.string.send_failed_image));
                        }
                    } else {
                        // Other paths are sent from the image cache file under the "img" key, if
                        // that file exists.
                        File file = FrescoUtil.getCacheFile(mImagePath, "img");
                        if (file != null && file.exists()) {
                            mListener.onSendImage(file.getPath());
                        } else {
                            ToastUtil.showToast(getContext(), getContext().getString(R.string.send_failed_image));
                        }
                    }
                    // This break sits inside the listener check; without a listener control leaves
                    // the switch anyway, so both routes reach dismiss.
                    break;
                }
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        mListener = listener;
    }

    public interface OnPreviewClickListener {
        void onSendImage(String imagePath);
    }

}
