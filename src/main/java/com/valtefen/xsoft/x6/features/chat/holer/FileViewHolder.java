/*
 * Shows a file chat message as its file name plus an icon picked from the name's extension. The
 * extension from FileUtil goes through FileManager's MIME lookup to a drawable resource. If the
 * lookup gives null, the text-file icon is used.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.features.file.utils.FileManager;
import com.valtefen.xsoft.x6.features.file.utils.FileUtil;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.hyphenate.chat.EMFileMessageBody;

public class FileViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    public FileViewHolder(T viewDataBinding, EMSendMessageCallBack callback) {
        super(viewDataBinding, callback);
    }


    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        // The cast requires a file message body. The same file name is used as the label and as
        // the input for choosing the icon.
        EMFileMessageBody messageBody = (EMFileMessageBody) message.getBody();
        binding.setVariable(BR.message, messageBody.getFileName());
        setFileImg(messageBody.getFileName());
    }

    private void setFileImg(String filePath){
        FileManager manager = FileManager.getInstance();
        FileInfo.MimeType type = manager.getMimeType(FileUtil.getFileFormat(filePath));
        int mimeDrawable;
        Drawable drawable;
        if(type == null){
            // A null MIME type from the lookup falls back to ic_txt.
            drawable =  ContextCompat.getDrawable(getContext(),R.drawable.ic_txt);
        } else {
            mimeDrawable = manager.getMimeDrawable(type);
            drawable =  ContextCompat.getDrawable(getContext(),mimeDrawable);

        }
        // Bounds run from 0,0 to the drawable's minimum width and height before it is handed to
        // the binding as the icon.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        binding.setVariable(BR.icon, drawable);
    }
}
