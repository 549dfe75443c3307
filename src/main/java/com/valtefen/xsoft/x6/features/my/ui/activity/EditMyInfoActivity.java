/*
 * Shows the stored login user's name, gender, birthday, city and avatar, and opens an editor
 * screen for each field. All fields are re-read from DaoHelper in every onResume, so values saved
 * by the editor screens appear on return without reading their results. Changing the avatar takes
 * three steps. First, the album picker returns an image, which starts the crop screen; the crop
 * output path is kept in mAvatarPath and survives recreation. Second, the crop result triggers
 * uploadAvatar. Third, handleUploadAvatar stores the new logo and reloads the avatar from the
 * local file. showProgress is driven by the presenter around its requests.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivityEditMyInfoBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.UserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IUserDetailView;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.ImageUtils;
import com.android.common.activity.AppBaseActivity;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息
 */
@NBSInstrumented
public class EditMyInfoActivity extends AppBaseActivity implements IUserDetailView, ClickHandlers {

    /**
     * Tag for the log line written when the crop screen returns.
     */
    private static final String TAG = "UserDetailFragment";

    /**
     * Request Code
     */
    private static final int REQUEST_EDIT_NAME_CODE = 1;

    /**
     * A picker result starts the crop screen.
     */
    private static final int REQUEST_SELECTED_AVATAR_CODE = 2;

    /**
     * A crop result starts the upload of mAvatarPath.
     */
    private static final int REQUEST_CROP_AVATAR_CODE = 3;

    /**
     * onActivityResult has no case for this code, so the avatar preview's result is not acted on.
     */
    private static final int REQUEST_PREVIEW_AVATAR_CODE = 4;

    /**
     * onActivityResult has no case for this code either; the new gender shows because onResume
     * re-reads the stored user.
     */
    private static final int REQUEST_UPDATE_GENDER_CODE = 5;

    public NBSTraceUnit _nbs_trace;

    /**
     * Crop output file path, set when the crop screen is launched and read when it returns and
     * after a successful upload.
     */
    private String mAvatarPath;

    private User loginUser;

    private IUserDetailPresenter mPresenter;
    private ActivityEditMyInfoBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Kept so initData, which runs after binding, can restore mAvatarPath.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        binding = bindContentView(R.layout.activity_edit_my_info);
        binding.setOnClick(this);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the crop screen is in front; saving the path lets
        // the crop result still upload the right file.
        outState.putString("filePath", mAvatarPath);
    }

    private void initData() {
        mPresenter = new UserDetailPresenter(this);

        if (mSavedInstanceState != null) {
            mAvatarPath = mSavedInstanceState.getString("filePath");
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Every editor saves to the store, so reloading here refreshes all rows after any of them
        // returns.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        binding.vUsername.setValue(loginUser.getNameOrNickname());
        binding.vGender.setValue(loginUser.getGender());
        binding.vBirthday.setValue(loginUser.getBirthday());
        binding.vCity.setValue(loginUser.getCity());
        FrescoUtil.loadThumbAvatar(loginUser.getLogo(), loginUser.getGender(), binding.avatar);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void handleUserDetail(UserDetail user) {
        if (isFinishing()) {
            return;
        }
    }

    @Override
    public void handleUserDetailFailed(String message) {
        if (isFinishing()) {
            return;
        }
    }

    @Override
    public void handleUploadAvatar(String logo) {
        if (isFinishing()) {
            return;
        }

        // The returned logo is persisted first, so later screens see the new value.
        loginUser.setLogo(logo);
        DaoHelper.getUserDao().update(loginUser);

        // The local cropped file is shown rather than downloading the uploaded logo. Its URI is
        // evicted from the Fresco cache so that an earlier cached image for the same path is not
        // displayed.
        Uri uri = Uri.fromFile(new File(mAvatarPath));
        ImagePipelineFactory.getInstance().getImagePipeline().evictFromCache(uri);

        FrescoUtil.loadImage(uri, binding.avatar);
    }

    @Override
    public void handleUploadAvatarFailed(String message) {
        if (isFinishing()) {
            return;
        }

        showShortToast(message);
    }

    @Override
    public void showProgress(boolean isShow) {
        // No dialog is shown on a window that is closing.
        if (isFinishing()) {
            return;
        }
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                // The back key can close the dialog, but a touch outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so mAvatarPath keeps its previous value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECTED_AVATAR_CODE:  // 单选图片返回，进入裁切
                if (data != null) {
                    // Only the first image is used; the picker is limited to one selection by
                    // setMaxSelectedNumber(1).
                    ArrayList<MediaImage> resultData = data.getParcelableArrayListExtra("resultData");
                    if (!resultData.isEmpty()) {
                        MediaImage imageEntity = resultData.get(0);
                        String filePath = imageEntity.getOriginalPath();
                        // startCropActivity returns the path the crop output will be written to.
                        // It is stored before the crop screen returns, because the crop result is
                        // handled through this field.
                        mAvatarPath = ImageUtils.startCropActivity(this, filePath, REQUEST_CROP_AVATAR_CODE);
                    }
                }
                break;

            case REQUEST_CROP_AVATAR_CODE:
                // The returned intent is only logged; the upload uses the path stored when the
                // crop screen was launched.
                Log.i(TAG, mAvatarPath + "" + data);
                mPresenter.uploadAvatar(mAvatarPath);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and cleared before super so any late callback has no presenter
        // to reach.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.avatar:
                // Tapping the avatar image opens a preview, while the avatar row (v_item_avatar
                // below) opens the picker.
                startActivityForResult(AvatarActivity.newIntent(this, loginUser), REQUEST_PREVIEW_AVATAR_CODE);
                break;
            case R.id.v_username:
                Intent intent1 = EditUsernameActivity.newIntent(this, loginUser.getNameOrNickname());
                startActivityForResult(intent1, REQUEST_EDIT_NAME_CODE);
                break;
            case R.id.v_gender:
                Intent intent2 = EditGenderActivity.newIntent(this, loginUser.getGender());
                startActivityForResult(intent2, REQUEST_UPDATE_GENDER_CODE);
                break;
            case R.id.v_birthday:
                Intent intent3 = new Intent(this, EditBirthdayActivity.class);
                // Started without a request code; the new birthday shows through onResume.
                startActivity(intent3);
                break;
            case R.id.v_city:
                Intent intent4 = new Intent(this, ChoiceCityActivity.class);
                // Reuses the name request code; no case handles it, and the chosen city shows
                // through onResume.
                startActivityForResult(intent4, REQUEST_EDIT_NAME_CODE);
                break;
            case R.id.v_item_avatar:
                Intent intent6 = new AlbumPreviewFragment.Builder(this)
                        .setType(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA)
                        .setMaxSelectedNumber(1)
                        .build();
                startActivityForResult(intent6, REQUEST_SELECTED_AVATAR_CODE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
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
