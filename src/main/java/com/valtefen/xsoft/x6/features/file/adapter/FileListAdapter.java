/*
 * A RecyclerView adapter that lists FileInfo rows with icon, name and upload time, and decorates
 * rows by date group. The category array of group start positions decides which rows show the date
 * header and middle line. It also decides which rows get the item_press bottom line colour that
 * closes a group. The last row always gets that colour. Clicking a row hands its FileInfo to the
 * ListItemClickHelp callback.
 */
package com.valtefen.xsoft.x6.features.file.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListFileItemBinding;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class FileListAdapter extends BaseRecyclerViewAdapter<FileInfo, FileListAdapter.FileViewHolder> {
    private ListItemClickHelp mCallback;
    /**
     * Positions where a date group begins, checked in order. setFileInfo reads it without a null
     * check, so it must be set, even to an empty array, before rows are bound.
     */
    public int[] category;

    public interface ListItemClickHelp {
        void onListItemClick(FileInfo fileInfo);
    }

    public FileListAdapter(Context context, List<FileInfo> dataList,
                           ListItemClickHelp callBack) {
        super(context, dataList);
        mCallback = callBack;
    }

    public void setCategory(int[] category) {
        this.category = category;
    }

    @Override
    public FileViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_file_item, parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(FileViewHolder holder, int viewPosition) {
        // The cast holds because onCreateDefaultViewHolder always inflates list_file_item.
        setFileInfo(getData().get(viewPosition), (ListFileItemBinding) holder.itemBinding, viewPosition);
    }

    private void setFileInfo(final FileInfo fileInfo, ListFileItemBinding itemBinding, int position){
        //头像
        FrescoUtil.loadImageResourceId(fileInfo.getLogo(),itemBinding.avatar);
        //文件名字
        itemBinding.setName(fileInfo.getFileName());
        //上传时间
        itemBinding.setDate(fileInfo.getAddTimeStr());


        //顶部的日期条
        if (category.length != 0) {
            // Holds the index of the group after the one being tested, used to ask whether
            // position + 1 starts the next group.
            int m = 0;
            // With category {0,3,5} and 7 rows, row 2 fails category[0] and sees category[1]==3,
            // so it ends its group with an item_press line. Row 3 matches category[1] and shows
            // the date. Row 4 sees category[2]==5 and ends its group. Row 6 matches nothing and is
            // coloured below as the last row.
            for (int i = 0; i < category.length; i++) {
                if (position == 0 || position == category[i]) {
                    itemBinding.tvDate.setVisibility(View.VISIBLE);
                    itemBinding.vMidLine.setVisibility(View.VISIBLE);
                    itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_dbdbdb));
                    m = i + 1;
                    if (m < category.length && position + 1 != getItemCount()) {
                        if (category[m] == position + 1) {
                            itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_press));
                            break;
                        }
                    }
                    // Row 0 matches on the first pass through the position == 0 test, so a
                    // one-item first group, where category[1] is 1, is closed here.
                    if (position == 0 && m < category.length && category[m] == 1) {
                        itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_press));
                    }
                    break;
                } else {
                    itemBinding.tvDate.setVisibility(View.GONE);
                    itemBinding.vMidLine.setVisibility(View.GONE);
                    itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_dbdbdb));
                    m = i + 1;
                    if (m < category.length && position + 1 != getItemCount()) {
                        if (category[m] == position + 1) {
                            itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_press));
                            break;
                        }
                    }
                }
            }

        } else {
            // With no groups, only the first row shows the date, and every other row hides its
            // bottom line entirely.
            if (position == 0) {
                itemBinding.tvDate.setVisibility(View.VISIBLE);
                itemBinding.vBottomLine.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvDate.setVisibility(View.GONE);
                itemBinding.vBottomLine.setVisibility(View.GONE);
            }
        }

        // Runs after the group logic, so the last row's colour overrides whatever was set above.
        if (position == getItemCount() - 1) {
            itemBinding.vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_press));
        }

        // A new listener is set on each bind so the click reports the FileInfo of the row's
        // current position; mCallback must be non-null.
        itemBinding.llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mCallback.onListItemClick(fileInfo);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    static class FileViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;

        public FileViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }
}
