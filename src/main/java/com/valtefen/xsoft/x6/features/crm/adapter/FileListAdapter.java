/*
 * Shows a list of files in a ListView, one row per FileBean, with the file name, a line built from
 * the creation time and the employee name, and an icon. getView reuses recycled rows through a
 * ViewHolder stored in the row's tag. It picks the date pattern by comparing years, and it chooses
 * the icon from the extension found in the bean's imgs string once brackets and quotes are
 * stripped. Image extensions load the URL itself, known document types get a fixed drawable, and
 * anything else gets a generic one.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileListAdapter extends BaseAdapter {

    /**
     * The adapter reads the caller's list directly on every call, so the caller's later changes to
     * it show up in rows built afterwards.
     */
    private ArrayList<FileBean> mList;
    private Context context;

    public FileListAdapter(Context context, ArrayList<FileBean> data) {
        this.context = context;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so an id follows the position and not the file when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A row is inflated and its views looked up only when no recycled view is passed in. The
        // holder is kept in the view's tag, which is why the else branch can read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_customer_file_item, null);
            viewHolder.tvFileName = (TextView) convertView.findViewById(R.id.tv_file_name);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The year is left out for files created this year and added for older ones. Both sides of
        // the comparison use Date.getYear, so its offset cancels out.
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd HH:mm:ss");
        FileBean fileBean = mList.get(position);
        if (fileBean.getCreate_time() != null && fileBean.getCreate_time().getYear() != new Date().getYear()) {
            sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        viewHolder.tvFileName.setText(fileBean.getFile_name());
        // The title line is written only when a creation time exists.
        if (fileBean.getCreate_time() != null) {
            viewHolder.tvTitle.setText(sd.format(fileBean.getCreate_time()) + " 来自于 " + fileBean.getEmployee_name());
        }
        //不同的类型的文件图片
        String url = fileBean.getImgs();
        // The imgs value may come as a one-element array string. For example, ["a.jpg"] loses its
        // first and last characters here and becomes "a.jpg", and the quote removal below leaves
        // a.jpg.
        if (url.contains("[")) {
            url = url.substring(1, url.length() - 1);
        }
        if (url.contains("\"")) {
            url = url.replace("\"", "");
        }
        // Checks run in this order and match an extension anywhere in the string, so the first
        // group that matches decides the icon. Only the image group loads the URL itself; the
        // others load bundled drawables.
        if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") || url.contains(".gif")) {
            //图片文件
            FrescoUtil.loadImage(Uri.parse(url), viewHolder.ivIcon);
        } else if (url.contains(".doc") || url.contains(".docx")) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_word, viewHolder.ivIcon);
        } else if (url.contains(".ppt") || url.contains(".pptx")) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_ppt, viewHolder.ivIcon);
        } else if (url.contains(".pdf")) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_pdf, viewHolder.ivIcon);
        } else if (url.contains(".xls") || url.contains(".xlsx")) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_excel, viewHolder.ivIcon);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_other, viewHolder.ivIcon);
        }
        return convertView;
    }


    /**
     * Caches the three row views found at inflation so that rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        TextView tvFileName;
        TextView tvTitle;
        SimpleDraweeView ivIcon;
    }

}
