/*
 * Lets the user pick pictures from the album or camera and uploads them on OK, returning the
 * uploaded items to the screen that opened it. onClickOk hands the selection to a lazily created
 * UploadPicturePresenter, which reports back through onUploadSuccess; that method puts the items
 * under "resultData" with "uploaded" set to true and finishes the activity. Camera shots can first
 * go through WatermarkActivity, and the preview screen can end the flow early; both come back
 * through onActivityResult.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.presenter.UploadPicturePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WatermarkActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.ImagePreviewActivity;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import java.util.ArrayList;

/**
 * 上传图片
 */
public class UploadAlbumPreviewFragment extends AlbumPreviewFragment implements IUploadImageView
{
    /**
     * Created on the first OK click and reused after that; released in onDestroy.
     */
    private UploadPicturePresenter uploadPicturePresenter;

    public UploadAlbumPreviewFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClickOk()
    {
        // Only a null list counts as no selection; an empty list still goes on to the upload.
        if (getSelectedList() == null) //如果未选择任何图片
        {
            getBaseActivity().showShortToast("请选择图片");
        }
        else // 如果已经选择了图片
        {
            if (uploadPicturePresenter == null) uploadPicturePresenter = new UploadPicturePresenter(getBaseActivity(), this);
            uploadPicturePresenter.uploadFile(getSelectedList(), false, true);
        }
    }

    @Override
    public void onPhotoResult(MediaImage photo)
    {
        // empty
    }

    @Override
    public void onCameraResult(String cameraImagePath)
    {
        // When the arguments ask for a watermark, the photo first goes to WatermarkActivity, whose
        // result comes back under REQUEST_WATERMARK_CODE.
        if (!getArguments().getBoolean("isAddWatermark"))
        {
            super.onCameraResult(cameraImagePath);
        }
        else
        {
            startActivityForResult(WatermarkActivity.newIntent(getContext(), cameraImagePath), REQUEST_WATERMARK_CODE);
        }
    }

    @Override
    public void onClickPreview()
    {
        // The preview hosts UploadImagePreviewFragment with the current selection and limit;
        // onActivityResult checks its result for the uploaded flag.
        startActivityForResult(ImagePreviewActivity.newIntent(getContext(), UploadImagePreviewFragment.class, getSelectedList(), getMaxChoiceNumber()), REQUEST_PREVIEW_PICTURE_CODE);
    }

    @Override
    public void onDestroy()
    {
        if (uploadPicturePresenter != null) uploadPicturePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            switch (requestCode)
            {
                case REQUEST_WATERMARK_CODE:
                    handleCamera( data.<MediaImage>getParcelableExtra("resultData"));
                    break;
                case REQUEST_PREVIEW_PICTURE_CODE:
                    // A preview that reports an upload has already produced the final result, so
                    // its intent is passed on unchanged and this screen closes as well.
                    if (data.getBooleanExtra("uploaded", false))
                    {
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> photoItemList)
    {
        Intent intent = new Intent();
        intent.putExtra("resultData", photoItemList);
        intent.putExtra("uploaded", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onUploadFailed(String failMsg)
    {

    }
}
