/*
 * Preview screen that uploads the selected images when OK is pressed, using the same
 * UploadPicturePresenter call and arguments as UploadAlbumPreviewFragment. The presenter is
 * created on first use and kept, and a null selection only shows a toast.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.presenter.UploadPicturePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;

import java.util.ArrayList;

public class UploadImagePreviewFragment extends ImagePreviewFragment implements IUploadImageView
{
    private UploadPicturePresenter uploadPicturePresenter;

    @Override
    public void onClickOk()
    {
        ArrayList<MediaItem> selectedList = getSelectedList();
        if (selectedList == null) //如果未选择任何图片
        {
            getBaseActivity().showShortToast("请选择图片");
        }
        else // 如果已经选择了图片
        {
            // Lazily created, so repeated OK clicks reuse one presenter.
            if (uploadPicturePresenter == null) uploadPicturePresenter = new UploadPicturePresenter(getBaseActivity(), this);
            uploadPicturePresenter.uploadFile(selectedList, false, true);
        }
    }

    @Override
    public void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> photoItemList)
    {

    }

    @Override
    public void onUploadFailed(String failMsg)
    {

    }
}
