/*
 * A RecyclerView adapter whose rows are date groups of pictures, each showing the first item's
 * date above a nested PicGridViewAdapter grid. Clicking a picture flattens every group into one
 * list and converts the click into an index in that flat list. It then opens ChatPicActivity with
 * both values so the viewer can page across all groups.
 */
package com.valtefen.xsoft.x6.features.file.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChatPicItemBinding;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.features.file.ui.activity.ChatPicActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 资料里按不同时间分组加载图片的adapter
 *
 *
 */
public class PicListAdapter extends BaseRecyclerViewAdapter<ArrayList<FileInfo>, PicListAdapter.PicViewHolder> {
    public PicListAdapter(Context context, ArrayList<ArrayList<FileInfo>> list){
        super(context,list);
    }

    /**
     * Each group must be non-empty, because its date is read from element 0.
     */
    private void setPicInfo(ArrayList<FileInfo> picInfos, ListChatPicItemBinding picItemBinding, final int listPosition){
        //日期
        picItemBinding.setDate(picInfos.get(0).getAddTimeStr());
        //设置图片数据
        PicGridViewAdapter picGridViewAdapter = new PicGridViewAdapter(picInfos, getContext());
        picGridViewAdapter.setGvList(picInfos);
        picItemBinding.gvPic.setAdapter(picGridViewAdapter);


        picItemBinding.gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Every group is copied in display order, so the flat list holds all pictures, not
                // only this group's.
                ArrayList<FileInfo> list = new ArrayList<>();//定义一个新的list传值
                for (int i = 0; i < getData().size(); i++){
                    // Sizes of earlier groups are added to the grid position: with groups of 4, 3
                    // and 5, tapping index 1 in the third group gives 1 + 4 + 3 = 8, which is that
                    // picture's index in the flat list of 12.
                    if(i <=  listPosition - 1){
                        position += getData().get(i).size();
                    }
                    list.addAll(getData().get(i));
                }
                Bundle bundle = new Bundle();
                // The ArrayList is stored as Serializable, so its FileInfo entries must be
                // serializable once the intent is delivered.
                bundle.putSerializable("list", list);
                bundle.putInt("position", position);
                Intent targetIntent = new Intent(getContext(), ChatPicActivity.class);
                // The receiver reads "list" and "position" from the Bundle nested under the
                // "bundle" extra.
                targetIntent.putExtra("bundle" , bundle);
                getContext().startActivity(targetIntent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });


    }

    @Override
    public PicViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChatPicItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_chat_pic_item, parent, false);
        return new PicViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(PicViewHolder holder, int viewPosition) {
        // The row position becomes listPosition, which the click listener captures to offset the
        // grid index.
        setPicInfo(getData().get(viewPosition), holder.itemBinding, viewPosition);
    }


    static class PicViewHolder extends BaseViewHolder {
        ListChatPicItemBinding itemBinding;

        public PicViewHolder(ListChatPicItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }
}
