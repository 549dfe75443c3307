/*
 * Upload result callbacks that do not extend IBaseView: WebPhoto items on success and a message on
 * failure.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.crm.WebPhoto;

import java.util.ArrayList;

/**
 * A screen that uploads pictures.
 */
public interface IUploadImageView {
    void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> photos);

    void onUploadFailed(String msg);
}
