/*
 * Shows a user's avatar in a zoomable view and, when the viewer is the logged-in user, lets them
 * replace it with a picked, cropped and uploaded image. The menu item opens the album picker, and
 * its result starts the crop screen, whose output path is kept in mAvatarPath. The crop result
 * hands that path to the presenter. The presenter reports back through showProgress,
 * handleUploadAvatar and handleUploadAvatarFailed. On success the new logo is shown and returned
 * to the caller as the activity result, and mUser and mAvatarPath are saved across recreation so
 * the flow survives while other screens are in front.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.UserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IUploadAvatarView;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.ImageUtils;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.zoomable.DoubleTapZoomableController;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AvatarActivity extends AppBaseActivity implements IUploadAvatarView {
    // 打开相册的请求码
    private static final int REQUEST_AVATAR_CODE = 1;
    // 裁剪的请求码
    private static final int REQUEST_CROP_CODE = 2;

    /**
     * The user goes under the key "user", which is the same key initData reads on a fresh start
     * and onSaveInstanceState writes for a restore.
     */
    public static Intent newIntent(Context context, BaseUser user) {
        Intent intent = new Intent(context, AvatarActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    public NBSTraceUnit _nbs_trace;
    private ProgressDialog progressDialog;
    private ZoomableDraweeView vAvatar;
    /**
     * Kept only so initData, which runs after setContentView, can tell a fresh start from a
     * restore.
     */
    private Bundle mSavedInstanceState;
    /**
     * Written when the crop screen is launched and read when it returns, so it must outlive
     * recreation of this activity in between.
     */
    private String mAvatarPath; // 裁剪后的头像路径
    public BaseUser mUser; // 被浏览的人

    private IUserDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        mSavedInstanceState = savedInstanceState;

        setContentView(R.layout.activity_avatar);
        // initViews must come first, because initData loads the image into vAvatar.
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The crop path is saved because the activity may be destroyed while the picker or cropper
        // is in front. Without it, the crop-result branch would have no path to upload.
        outState.putString("data", mAvatarPath);
        outState.putParcelable("user", mUser);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 获取已登录用户
        User loginUser = DaoHelper.getUserDao().getLoginUser();
        // 只有查看自己的头像才有修改头像的按钮
        if (mUser.getUid() == loginUser.getUid()) {
            // The menu is inflated only for the viewer's own avatar, so the non-home branch of
            // onOptionsItemSelected can only be reached there.
            getMenuInflater().inflate(R.menu.menu_avatar, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Any item other than home counts as the change-avatar action. The picker allows a single
        // image, from the album or the camera.
        if (item.getItemId() != android.R.id.home) {
            startActivityForResult(new AlbumPreviewFragment.Builder(this)
                            .setType(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA)
                            .setMaxSelectedNumber(1)
                            .build(),
                    REQUEST_AVATAR_CODE);
        }
        // Super still runs for every item, so the base class handles up navigation for home.
        boolean selected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return selected;
    }

    private void initViews() {
        vAvatar = (ZoomableDraweeView) findViewById(R.id.avatar);
        // Double-tap zoom is capped at 6x the fitted size.
        final DoubleTapZoomableController controller = DoubleTapZoomableController.newInstance(this);
        controller.setMaxScaleFactor(6f);
        controller.setEnabled(true);
        vAvatar.setZoomableController(controller);
    }

    private void initData() {
        mPresenter = new UserDetailPresenter(this);

        if (mSavedInstanceState == null) {
            mUser = getIntent().getParcelableExtra("user");
        } else {
            mUser = mSavedInstanceState.getParcelable("user");
            mAvatarPath = mSavedInstanceState.getString("data");
        }

        // The first load builds a URI with the "img" tag. After an upload, loadOriginalAvatar with
        // the user's gender is used instead.
        FrescoUtil.loadImage(FrescoUtil.getImageUri(mUser.getLogo(), "img"), vAvatar);
    }

    /**
     * 设置结果返回
     */
    private void setResult() {
        // The new logo URL is returned under "data". This runs only after a successful upload, so
        // a caller that never sees an upload gets the default cancelled result.
        Intent intent = new Intent();
        intent.putExtra("data", mUser.getLogo());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void handleUploadAvatar(String url) {
        // Presenter callbacks can arrive after the activity has begun finishing, so UI work is
        // skipped then.
        if (isFinishing()) {
            return;
        }

        // 赋值
        mUser.setLogo(url);
        // 加载图片
        FrescoUtil.loadOriginalAvatar(mUser.getLogo(), mUser.getGender(), vAvatar);
        // 返回数据
        setResult();
    }

    @Override
    public void handleUploadAvatarFailed(String errorMsg) {
        if (isFinishing()) {
            return;
        }

        showShortToast(errorMsg);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }

        if (show) {
            // The dialog is created once and reused for later uploads.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                // Back can cancel it but an outside touch cannot. Cancelling asks the presenter to
                // stop the upload.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mPresenter.cancelUploadAvatar();
                    }
                });
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as backing out of the picker or cropper, are ignored and leave
        // mAvatarPath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AVATAR_CODE:
                    if (data != null) {
                        // 传递过来的是数组
                        ArrayList<MediaImage> mediaImages = data.getParcelableArrayListExtra("resultData");
                        // An empty selection stops the flow before the crop screen starts.
                        if (mediaImages.isEmpty()) {
                            return;
                        }

                        MediaImage mediaImage = mediaImages.get(0);
                        // 开启裁剪界面
                        mAvatarPath = ImageUtils.startCropActivity(this, mediaImage.getOriginalPath(), REQUEST_CROP_CODE);
                    }
                    break;
                case REQUEST_CROP_CODE:
                    // 裁剪后的图片上传至服务器
                    mPresenter.uploadAvatar(mAvatarPath);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the remaining overrides only wrap the super calls with NBS agent hooks.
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
