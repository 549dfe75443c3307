/*
 * Binds each Topic to a data-bound list row showing its formatted count, its name and a picture,
 * inside a LoadMoreAdapter. The type given at construction decides whether rank badges are drawn
 * over the first three pictures. Where the picture comes from depends on the runtime type of the
 * topic's image field.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListTopicItemBinding;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.TopicListActivity;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.List;

public class TopicListAdapter extends LoadMoreAdapter<Topic,TopicListAdapter.TopicViewHolder> {

    /**
     * Compared against TopicListActivity.TYPE_DEFAULT; only that value turns on the rank overlays
     * in onBindDefaultViewHolder.
     */
    private int mType;

    public TopicListAdapter(Context context, List<? extends Topic> dataSet,int type) {
        super(context, dataSet);
        mType = type;
        // Stable ids depend on getItemId below, so rows are matched by topic identity when the
        // data changes.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // A null item maps to id 0; any other item uses its hashCode, so equal topics get the same
        // id.
        Topic item = getItem(position);
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public TopicViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListTopicItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_topic_item, parent, false);
        return new TopicViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(TopicViewHolder holder, int position) {
        Topic bean = getItem(position);
        holder.binding.setNumber(getContext().getString(R.string.format_topic_number,bean.getNum()));
        // String.valueOf turns a null topic into the text "null" instead of throwing.
        holder.binding.setName(String.valueOf(bean.getTopic()));
        if (mType == TopicListActivity.TYPE_DEFAULT) {
            // The value from getRealPosition picks the badge: 0, 1 and 2 get the three ranked
            // drawables, and any other value leaves drawable null.
            int realPosition = getRealPosition(position);
            Drawable drawable = null;
            switch (realPosition) {
                case 0:
                    drawable = getContext().getResources().getDrawable(R.drawable.ic_topic_one);
                    break;
                case 1:
                    drawable = getContext().getResources().getDrawable(R.drawable.ic_topic_two);
                    break;
                case 2:
                    drawable = getContext().getResources().getDrawable(R.drawable.ic_topic_three);
                    break;
            }
            // This is set even when drawable is null, so a reused holder that showed a badge for
            // an earlier row has it cleared.
            holder.binding.picture.getHierarchy().setOverlayImage(drawable);

        }

        Object img = bean.getImg();
        // The image field is untyped: a String is parsed directly as a URI, and anything else is
        // cast to DynamicImage.
        if (img instanceof String) {
            FrescoUtil.loadImage(Uri.parse(img.toString()),holder.binding.picture);
        } else {
            DynamicImage image = (DynamicImage) bean.getImg();
            Uri uri = null;
            // A missing image or image path leaves uri null, and loadImage is still called with
            // that null value.
            if (image != null && image.getImg() != null) {
                uri = FrescoUtil.getImageUri(image.getImg(), "thumb");
            }
            FrescoUtil.loadImage(uri,holder.binding.picture);
        }
    }

    /**
     * Keeps the generated binding so bind calls can set variables and reach the picture view
     * without view lookups.
     */
    static class TopicViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ListTopicItemBinding binding;

        public TopicViewHolder(ListTopicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
