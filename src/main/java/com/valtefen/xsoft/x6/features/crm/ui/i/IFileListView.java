/*
 * Callbacks for three steps on customer files: loading the FileBean list, uploading pictures,
 * which returns WebPhoto items, and adding a file. A progress dialog switch sits alongside them.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;

import java.util.ArrayList;

/**
 * The files of a customer: load, upload and add results.
 */
public interface IFileListView extends IBaseView {
    void showProgressDialog(boolean show);

    void handlerLoadFilesSuccess(ArrayList<FileBean> files);

    void handlerLoadFilesFailed(String msg);

    void handlerUploadFileSuccess(ArrayList<WebPhoto.PhotoItem> photos);

    /**
     * The failure name is plural while its success counterpart is singular, so match the name
     * exactly when implementing it.
     */
    void handlerUploadFilesFailed(String msg);

    void handlerAddFileSuccess(String msg);

    void handlerAddFileFailed(String msg);
}
