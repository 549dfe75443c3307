/*
 * Feeds a RecyclerView list that mixes Dynamic posts and Topic entries, choosing one of five
 * data-bound layouts per item. getDefaultItemViewType classifies each item from its shared id and
 * its original post. onCreateDefaultViewHolder inflates the matching layout, and
 * onBindDefaultViewHolder hands off to one bind method per type, which fills the header, the text,
 * the image grid or the topic card. Each grid view keeps one DynamicImagesGridAdapter, created on
 * its first bind and refilled on later binds; its click handler opens video playback or an image
 * preview. expandedPosition is shared state that setData resets.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicKnowledgeItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicShareItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicShareNullItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicTopicItemBinding;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicImagesGridAdapter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PreviewDynamicImagesActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.VideoPlayActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.android.common.widget.NineGridLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Items are held as Parcelable because one list mixes Dynamic and Topic objects; any item that is
 * neither null nor a Topic is cast to Dynamic in getDefaultItemViewType.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DynamicListAdapter extends LoadMoreAdapter<Parcelable, DynamicListAdapter.DynamicListViewHolder> {

    private static final String TAG = "DynamicListAdapter";
    // getDefaultItemViewType returns these values, and both onCreateDefaultViewHolder and
    // onBindDefaultViewHolder switch on them, so a new type must be added in all three places.
    public static final int TYPE_DEFAULT_VIEW = 1;//默认类型
    public static final int TYPE_RETWEET_VIEW = 2;//转发类型
    public static final int TYPE_TOPIC = 3;//话题类型
    public static final int TYPE_RETWEET_NULL_VIEW = 4;//转发为空类型
    // Used for a Dynamic that has no shared id but has an original that is present and not empty.
    public static final int TYPE_KNOWLEDGE_SHARE = 5;

    private Context mContext;

    // -1 means no item is expanded; setData restores -1 because positions from the previous list
    // no longer apply.
    private int expandedPosition = -1;

    public DynamicListAdapter(Context context, ArrayList<? extends Parcelable> data) {
        super(context, data);
        this.mContext = context;
    }

    public void setExpandedPosition(int position) {
        this.expandedPosition = position;
    }

    public int getExpandedPosition() {
        return expandedPosition;
    }

    @Override
    public void setData(Collection<? extends Parcelable> list) {
        expandedPosition = -1;
        super.setData(list);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.i(TAG, "onViewDetachedFromWindow " + holder.getAdapterPosition());
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // A null item gets the default layout, and onBindDefault then returns without binding it.
        Object parcelable = getItem(position);
        if (parcelable == null) {
            return TYPE_DEFAULT_VIEW;
        }
        if (parcelable instanceof Topic) {
            return TYPE_TOPIC;
        }
        // Worked cases: sharedDynamicId 0 with a missing or empty original gives
        // TYPE_DEFAULT_VIEW; sharedDynamicId 0 with a filled original gives TYPE_KNOWLEDGE_SHARE;
        // a non-zero id with a null original gives TYPE_RETWEET_NULL_VIEW; a non-zero id with an
        // original gives TYPE_RETWEET_VIEW.
        Dynamic dynamic = (Dynamic) parcelable;
        long sharedDynamicId = dynamic.getSharedDynamicId();
        Dynamic original = dynamic.getOriginal();
        if (sharedDynamicId == 0) { //没有分享
            boolean isNull = false;
            if (original == null || contentIsNull(original)) isNull = true;
            if (isNull) return TYPE_DEFAULT_VIEW;
            else return TYPE_KNOWLEDGE_SHARE;
        } else {
            if (original == null) { //被分享的内容不存在了
                return TYPE_RETWEET_NULL_VIEW;
            } else {
                return TYPE_RETWEET_VIEW;
            }
        }
    }

    // Treats the original as empty when its toString output equals that of a freshly constructed
    // Dynamic, so the check only sees the fields that Dynamic.toString includes.
    private boolean contentIsNull(Dynamic original) {
        Dynamic defaultDynamic = new Dynamic();
        if (original.toString().equals(defaultDynamic.toString())) {
            return true;
        }
        return false;
    }

    @Override
    public DynamicListViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {
            case TYPE_RETWEET_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_share_item, parent, false);
                break;
            case TYPE_DEFAULT_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_item, parent, false);
                break;
            case TYPE_RETWEET_NULL_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_share_null_item, parent, false);
                break;
            case TYPE_TOPIC:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_topic_item, parent, false);
                break;
            case TYPE_KNOWLEDGE_SHARE:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_knowledge_item, parent, false);
                break;
            // Unknown view types fall back to the plain post layout.
            default:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dynamic_item, parent, false);
        }

        return new DynamicListViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(DynamicListViewHolder holder, int position) {

        Log.i(TAG, "position " + position);
        // The holder's view type was computed by getDefaultItemViewType for this position, and
        // each bind method casts holder.binding to the generated binding class of that layout, so
        // type and layout must stay in step.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_DEFAULT_VIEW:
                onBindDefault(holder, position);
                break;
            case TYPE_RETWEET_VIEW:
                onBindRetweet(holder, position);
                break;
            case TYPE_RETWEET_NULL_VIEW:
                onBindRetweetNull(holder, position);
                break;
            case TYPE_TOPIC:
                setTopic(holder, position);
                break;
            case TYPE_KNOWLEDGE_SHARE:
                onBindKnowledgeView(holder, position);
                break;
        }
        // Applies the variables set above right away instead of on the next frame, so a recycled
        // row does not briefly show the previous item's values.
        holder.binding.executePendingBindings();
    }


    private void onBindDefault(DynamicListViewHolder holder, int position) {
        ListDynamicItemBinding binding = (ListDynamicItemBinding) holder.binding;
        Dynamic dynamic = (Dynamic) getItem(position);
        // Null items are left unbound, so the row keeps whatever the recycled view last showed.
        if (dynamic == null) {
            Log.i("", "");
            return;
        }
        binding.vContent.setAdapter(this, dynamic, position);
        binding.setDynamic(dynamic);

        ArrayList<Object> images = new ArrayList<>();
        // The video field holds JSON. A parsed entry with a non-empty URL is placed first, so the
        // grid shows the video tile before the images; the grid click handler relies on this order
        // when it drops index 0.
        if (!TextUtils.isEmpty(dynamic.getVideo())) {
            Gson gson = new Gson();
            VideoToH5dBean v = gson.fromJson(dynamic.getVideo(), VideoToH5dBean.class);
            if (v != null && !TextUtils.isEmpty(v.getVideoUrl())) {
                images.add(v);
            }
        }
        if (dynamic != null && dynamic.getImgs() != null) {
            ArrayList<DynamicImage> ims = dynamic.getImgs();
            images.addAll(ims);
        }

        setImageList(binding.vImages, images);
        setHeader(binding.vHeader, dynamic);

        binding.fragmentContainer.setVisibility(View.GONE);
    }

    private void onBindRetweet(DynamicListViewHolder holder, int position) {
        ListDynamicShareItemBinding binding = (ListDynamicShareItemBinding) holder.binding;
        Dynamic dynamic = (Dynamic) getItem(position);
        binding.setDynamic(dynamic);
        // Text visibility is decided from the raw content, not from the formatted text.
        CharSequence formatDynamicContent = DynamicContentInputFilter.getFormatDynamicContent(getContext(), dynamic);
        binding.tvContent.setText(formatDynamicContent);
        binding.tvContent.setVisibility(TextUtils.isEmpty(dynamic.getContent()) ? View.GONE : View.VISIBLE);

        Dynamic original = dynamic.getOriginal();
        // Only the original post's images go into the embedded share view; the resharer's own
        // images and any video are not added.
        ArrayList<Object> images = new ArrayList<>();
        if (original != null && original.getImgs() != null) {
            for (Object a : original.getImgs()) {
                images.add(a);
            }
        }
        setImageList(binding.vShareDynamic.vImages, images);
        binding.vShareDynamic.vContent.setAdapter(this, original, position);
        setHeader(binding.vHeader, dynamic);
    }

    // Used when the shared original is missing: only the resharer's header and text are bound,
    // with no image grid.
    private void onBindRetweetNull(DynamicListViewHolder holder, int position) {
        ListDynamicShareNullItemBinding binding = (ListDynamicShareNullItemBinding) holder.binding;
        Dynamic dynamic = (Dynamic) getItem(position);
        binding.setDynamic(dynamic);
        CharSequence formatDynamicContent = DynamicContentInputFilter.getFormatDynamicContent(getContext(), dynamic);
        binding.tvContent.setText(formatDynamicContent);
        binding.tvContent.setVisibility(TextUtils.isEmpty(dynamic.getContent()) ? View.GONE : View.VISIBLE);
        setHeader(binding.vHeader, dynamic);
    }

    // Every Dynamic layout calls this, so each of them needs the header include with avatar,
    // business name and date; name and date are set visible on every bind.
    private void setHeader(LayoutDynamicItemHeaderBinding vHeader, Dynamic dynamic) {
        vHeader.avatar.setUid(dynamic.getUid());
        vHeader.tvBusinessName.setText(dynamic.getBusinessName());
        vHeader.tvBusinessName.setVisibility(View.VISIBLE);
        vHeader.tvDate.setVisibility(View.VISIBLE);
        CharSequence s = DateUtil.formatDynamicDateString(dynamic.getCreateTime());
        vHeader.tvDate.setText(s);
        FrescoUtil.loadThumbAvatar(dynamic.getLogo(), dynamic.getGender(), vHeader.avatar);
    }

    private void setTopic(DynamicListViewHolder holder, int position) {
        final ListDynamicTopicItemBinding binding = (ListDynamicTopicItemBinding) holder.binding;
        final Topic topic = (Topic) getItem(position);
        int count = topic.getNum();
        binding.tvCount.setText(getContext().getString(R.string.format_topic_number, count));

        CharSequence s = DateUtil.formatDynamicDateString(topic.getCreateTime());
        binding.tvDate.setText(s);

        Object img = topic.getImg();
        // The image arrives either as a URL string or as a parsed JSON object. An object is
        // re-serialized with Gson and read back as DynamicImage to get its thumbnail URI, and a
        // null result loads no image.
        if (img instanceof String) {
            FrescoUtil.loadImage(Uri.parse(img.toString()), binding.vImage);
        } else {
            Gson gson = new Gson();
            DynamicImage d = gson.fromJson(gson.toJson(img), DynamicImage.class);
            FrescoUtil.loadImage(d == null ? null : FrescoUtil.getImageUri(d.getImg(), "thumb"), binding.vImage);
        }

        // The name is formatted in a pre-draw listener because the TextView's width is only known
        // after layout; the listener removes itself first, so it runs once per bind.
        binding.tvName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                String txt = topic.getTopic();
                TextPaint paint = binding.tvName.getPaint();
                int paddingLeft = binding.tvName.getPaddingLeft();
                int paddingRight = binding.tvName.getPaddingRight();
                // The text size is truncated to an int before doubling. Example: width 600,
                // paddings 20 and 20 and text size 40.5 give weiyi 80 and width 480, and the topic
                // is then ellipsized to 960 px, about two lines of 480.
                int weiyi = (int) paint.getTextSize() * 2;
                int width = binding.tvName.getWidth() - paddingLeft - paddingRight - weiyi;
                if (!TextUtils.isEmpty(txt)) {
                    CharSequence end = TextUtils.ellipsize(txt, binding.tvName.getPaint(), width * 2, TextUtils.TruncateAt.END);
                    // A trailing # is added when ellipsizing cut it off or the topic had none, so
                    // the shown name always ends with #.
                    if (!end.toString().endsWith("#")) {
                        end = TextUtils.concat(end, "#");
                    }
                    binding.tvName.setText(end);
                } else {
                    binding.tvName.setText(null);
                }
                // Returning true lets this draw pass go ahead.
                return true;
            }
        });
    }


    private void onBindKnowledgeView(DynamicListViewHolder holder, int position) {
        ListDynamicKnowledgeItemBinding binding = (ListDynamicKnowledgeItemBinding) holder.binding;
        Dynamic item = (Dynamic) getItem(position);
        binding.setDynamic(item);
        setHeader(binding.vHeader, item);

        // getDefaultItemViewType only assigns this layout when original is non-null and not empty.
        Dynamic original = item.getOriginal();
        binding.tvContent.setText(DynamicContentInputFilter.getFormatDynamicContent(getContext(), item));
        binding.tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

        binding.tvKnowledgeTitle.setText(original == null ? null :
                original.getTitle());
        binding.tvKnowledgeContent.setText(original != null ?
                original.getContent() : null);
        binding.llKnowledge.setVisibility(original != null ? View.VISIBLE : View.GONE);
        // When img is missing, img_url is copied into it on the item itself, so the change stays
        // in the list data.
        if (original.getImg() == null && original.getImg_url() != null) {
            original.setImg(original.getImg_url());
        }
        // An empty image value loads Uri.EMPTY rather than null.
        FrescoUtil.loadImage(original == null || TextUtils.isEmpty(original.getImg()) ? Uri.EMPTY : Uri.parse(original.getImg()),
                binding.picture);
    }


    // Runs on every bind. The grid adapter and click listener are created only the first time a
    // grid view is bound; later binds of the recycled view only replace the adapter's data.
    private void setImageList(NineGridLayout vImages, ArrayList<Object> images) {
        int size = images == null ? 0 : images.size();
        if (vImages.getAdapter() == null) {
            //圖片數據
            final DynamicImagesGridAdapter adapter = new DynamicImagesGridAdapter(getContext(), images);
            vImages.setAdapter(adapter);
            vImages.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
                @Override
                public void onItemClick(NineGridLayout gridLayout, View v, int position) {
                    Context context = v.getContext();
                    // The item is read from the adapter at click time, so it reflects data set by
                    // later binds.
                    Object item = adapter.getItem(position);
                    //视频
                    if (item instanceof VideoToH5dBean) {
                        Intent intent = VideoPlayActivity.newIntent(context, (VideoToH5dBean) item);
                        context.startActivity(intent);
                    } else {
                        //圖片
                        ArrayList<Object> imgs = new ArrayList<>();
                        //排除视频缩略图
                        ArrayList<Object> data = adapter.getData();
                        int index = 0;
                        // When the grid begins with a video tile, that tile is left out of the
                        // preview list and the tapped position is shifted down by one. Example:
                        // for data [video, a, b], tapping position 2 opens the preview of [a, b]
                        // at index 1.
                        if (data.get(0) instanceof VideoToH5dBean) {
                            for (int i = 1; i < adapter.getData().size(); i++) {
                                imgs.add(adapter.getData().get(i));
                            }
                            index = 1;
                        } else {
                            imgs.addAll(adapter.getData());
                        }
                        Gson gson = new Gson();
                        // The image list is passed to the preview screen as a JSON string.
                        String json = gson.toJson(imgs);
                        Intent intent = PreviewDynamicImagesActivity.newIntent(context, json, index == 1 ? position - 1 : position);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            //有适配器  刷新数据
            ((DynamicImagesGridAdapter) vImages.getAdapter()).setData(images);
        }
        // The grid is hidden when there is nothing to show, including when the list is null.
        vImages.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }


    // Replaces any filters already on the TextView with this single filter.
    public static void setOnContentInputFilter(TextView textView, DynamicContentInputFilter inputFilter) {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = inputFilter;
        textView.setFilters(inputFilters);
    }

    // Lets layouts set the linkMovementListener attribute; the listener is installed as the view's
    // touch listener.
    @BindingAdapter("linkMovementListener")
    public static void setLinkMovementListener(TextView textView, LinkMovementListener linkMovementListener) {
        textView.setOnTouchListener(linkMovementListener);
    }

    static class DynamicListViewHolder extends BaseViewHolder {

        public ViewDataBinding binding;

        DynamicListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // data binding variable ids
            binding.setVariable(BR.onTextChange, new DynamicContentInputFilter(binding.getRoot().getContext()));
            binding.setVariable(BR.linkMovementListener, new LinkMovementListener());
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The position is read when the view is clicked, not when the holder is
                    // created, so it stays right after the holder is recycled or items move.
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
