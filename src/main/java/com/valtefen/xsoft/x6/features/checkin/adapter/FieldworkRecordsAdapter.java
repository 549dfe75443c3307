/*
 * Feeds a RecyclerView of fieldwork check-in history: an optional employee header row, followed by
 * data items that are either CardList groups or single record entries. When setEmployeeInfo has
 * stored a FieldworkRecord, getItemCount adds one and getItem subtracts one, so adapter position 0
 * belongs to the header and position n maps to data index n-1. getDefaultItemViewType picks the
 * row kind, onCreateDefaultViewHolder inflates the matching layout, and onBindDefaultViewHolder
 * hands the item to one of three holders. Record rows host a nested three-column picture grid, and
 * card rows host a nested vertical list of card records.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CardList;
import com.valtefen.xsoft.x6.entity.crm.FieldworkRecord;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.PicturesPreviewFragment;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.android.common.util.DividerItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FieldworkRecordsAdapter extends LoadMoreAdapter<Object, BaseRecyclerViewAdapter.BaseViewHolder> {
    /**
     * View-type ids returned by getDefaultItemViewType and switched on in both create and bind;
     * within this class they are only compared with each other.
     */
    private static final int TYPE_USER_INFO_VIEW = 0;
    private static final int TYPE_CARD_LIST = 2;
    private static final int TYPE_DEFAULT_VIEW = 1;
    /**
     * Employee shown in the header row; while null there is no header row and no index shift in
     * getItem or getItemCount.
     */
    private FieldworkRecord mData;

    public FieldworkRecordsAdapter(Context context, List<?> data) {
        super(context, data);
    }

    /**
     * Only stores the reference and refreshes nothing here, so the caller decides when rows are
     * rebound with the new header and shifted positions.
     */
    public void setEmployeeInfo(FieldworkRecord employee) {
        mData = employee;
    }

    /**
     * Hands the cards to the base addAll; the header is unaffected because it lives in mData, not
     * in the data list.
     */
    public void setCardList(List<CardList> data) {
        addAll(data);
    }

    @Override
    public boolean isEmpty() {
        // Reports empty whenever no employee is set, even if data items exist.
        return mData == null || super.isEmpty();
    }

    // When employee info is set, position 0 is its header, so data items are shifted by one
    @Override
    public Object getItem(int position) {
        return super.getItem(mData != null ? position - 1 : position);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Position 0 is always typed as the header; any other position is typed by the class of
        // the shifted item, e.g. with a header set, position 3 checks data index 2.
        if(position==0){
            return TYPE_USER_INFO_VIEW;
        }else {
            if (getItem(position) instanceof CardList){
                return TYPE_CARD_LIST;
            }else return TYPE_DEFAULT_VIEW;
        }
    }

    @Override
    public BaseRecyclerViewAdapter.BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        switch (viewType){
            case TYPE_USER_INFO_VIEW:
                View userInfoView = getLayoutInflater().inflate(R.layout.list_fieldwork_records_header_item, parent, false);
                return new UserInfoVH(userInfoView);
            case TYPE_CARD_LIST:
                View cardListView = getLayoutInflater().inflate(R.layout.list_fieldwork_records_card_group_item, parent, false);
                return new CardListVH(cardListView);
            default:
                View defaultView = getLayoutInflater().inflate(R.layout.list_fieldwork_records_item, parent, false);
                return new VH(defaultView);
        }
    }

    @Override
    public void onBindDefaultViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, int position) {
        // Switches on the holder's own view type, so each cast matches the holder class that
        // onCreateDefaultViewHolder built for that type.
        switch (viewHolder.getItemViewType()) {
            case TYPE_USER_INFO_VIEW:
                ((UserInfoVH) viewHolder).onBind(mData);
                break;
            case TYPE_CARD_LIST:
                ((CardListVH) viewHolder).onBind((CardList) getItem(position), getContext());
                break;
            default:
                ((VH) viewHolder).onBind(this, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // One extra row for the header, e.g. a base count of 3 becomes 4.
        return (mData != null ? ++itemCount : itemCount);
    }

    private static class UserInfoVH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvUsername, tvCount, tvBusinessName;
        SimpleDraweeView avatar;

        UserInfoVH(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvBusinessName = (TextView) itemView.findViewById(R.id.tv_business_name);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
        }

        public void onBind(FieldworkRecord employee) {
            tvUsername.setText(employee.getEmployeeName());
            tvBusinessName.setText(employee.getBusinessName());

            // Builds the check-in count line with only the number styled: for a count of 12, the
            // prefix is followed by "12" in 16dp green and then the suffix.
            SpannableStringBuilder span = new SpannableStringBuilder("外勤签到 ");
            SpannableString str = new SpannableString(String.valueOf(employee.getCount()));
            // The true flag makes 16 a dip value rather than raw pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#33B894"));
            // EXCLUSIVE_EXCLUSIVE keeps text appended next to the number, such as the suffix, from
            // inheriting the size and colour.
            str.setSpan(sizeSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(foregroundColorSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(str).append(" 次");
            tvCount.setText(span);
            Log.i("logo", String.valueOf(employee.getLogo()));
            FrescoUtil.loadAvatar(employee.getLogo(), avatar);
        }
    }

    private static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvTime, tvAddress, tvRemark;
        View divider, topDivider, vTopFullDivider, vFullDivider;
        RecyclerView rvPictures;
        private PicturesAdapter mAdapter;

        VH(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            divider = itemView.findViewById(R.id.v_divider);
            topDivider = itemView.findViewById(R.id.top_divider);
            vTopFullDivider = itemView.findViewById(R.id.v_top_full_divider);
            vFullDivider = itemView.findViewById(R.id.v_full_divider);
            rvPictures = (RecyclerView) itemView.findViewById(R.id.picture_list);
            // Decoration and layout manager are set once per holder in the constructor; doing this
            // on each bind would stack extra spacing decorations.
            float space = itemView.getResources().getDimension(R.dimen.list_picture_item_margin);
            rvPictures.addItemDecoration(new DividerItemDecoration(space));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            // Auto-measure lets the nested grid size to its content inside the outer row, and
            // disabling nested scrolling leaves all scrolling to the outer list.
            gridLayoutManager.setAutoMeasureEnabled(true);
            rvPictures.setLayoutManager(gridLayoutManager);
            rvPictures.setNestedScrollingEnabled(false);
        }

        private void setAdapter(ArrayList<String> data) {
            // The grid is hidden when the record has no images, whether the list is null or empty.
            rvPictures.setVisibility(data != null && data.size() != 0 ? View.VISIBLE : View.GONE);
            // The picture adapter is created on the first bind and reused afterwards; later binds
            // swap its data through setData.
            if (mAdapter == null) {
                mAdapter = new PicturesAdapter(itemView.getContext(), data);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int id) {
                        Context context = view.getContext();
                        // Reads mAdapter.getData() at click time, so after the holder is rebound
                        // the preview shows the current record's images, opened at the tapped
                        // index.
                        context.startActivity(PicturesPreviewFragment.newIntent(context, mAdapter.getData(), position));
                    }
                });
                rvPictures.setAdapter(mAdapter);
            } else {
                mAdapter.setData(data);
            }
        }

        public void onBind(FieldworkRecordsAdapter adapter, int position) {
            // Last adapter position, e.g. a header plus 3 records gives a count of 4, so position
            // 3 is last and gets the full-width divider instead of the inset one.
            int totalItemCount = adapter.getItemCount() - 1;
            boolean isLastItem = position == totalItemCount;
            vFullDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
            divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            // Position 1 is the first row after the header, so only that row shows the full-width
            // top divider.
            vTopFullDivider.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

            // Every non-header item that is not a CardList is cast to RecordInfo here; an item of
            // any other class would throw ClassCastException.
            FieldworkRecord.RecordInfo recordInfo = (FieldworkRecord.RecordInfo) adapter.getItem(position);
            tvAddress.setText(recordInfo.getAddress());
            tvTime.setText(recordInfo.getDate());
            tvRemark.setText(recordInfo.getRemark());
            // The remark line collapses when the remark is null or empty.
            tvRemark.setVisibility(TextUtils.isEmpty(recordInfo.getRemark()) ? View.GONE : View.VISIBLE);
            setAdapter(recordInfo.getImages());
        }
    }

    private static class CardListVH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvTime, tvContent;
        View divider, topDivider, vTopFullDivider, vFullDivider;
        RecyclerView recyclerViewGroup;
        private CardRecordsGroupAdapter mAdapter;

        public CardListVH(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            divider = itemView.findViewById(R.id.v_divider);
            topDivider = itemView.findViewById(R.id.top_divider);
            vTopFullDivider = itemView.findViewById(R.id.v_top_full_divider);
            vFullDivider = itemView.findViewById(R.id.v_full_divider);
            recyclerViewGroup = (RecyclerView) itemView.findViewById(R.id.recycler_view_group);
            // Same spacing, auto-measure and nested-scroll setup as the picture grid, but the card
            // records are laid out as a vertical list.
            float space = itemView.getResources().getDimension(R.dimen.list_picture_item_margin);
            recyclerViewGroup.addItemDecoration(new DividerItemDecoration(space));
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setAutoMeasureEnabled(true);
            recyclerViewGroup.setLayoutManager(layoutManager);
            recyclerViewGroup.setNestedScrollingEnabled(false);
        }

        public void onBind(CardList cardList, Context context) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // When the time is null the view keeps whatever text it already had.
            if (cardList.getData_time() != null) {
                tvTime.setText(simpleDateFormat.format(cardList.getData_time()));
            }
            if (cardList.getCards() != null) {
                // Unlike the picture grid, a new group adapter is created on every bind with this
                // item's cards.
                mAdapter = new CardRecordsGroupAdapter(context, cardList.getCards());
                recyclerViewGroup.setAdapter(mAdapter);
                recyclerViewGroup.setVisibility(View.VISIBLE);
            } else {
                recyclerViewGroup.setVisibility(View.GONE);
            }
            // %d needs an integral times-card value, while work time goes through %s; e.g. 4 and
            // "8.5" give "[今日打卡4次，工时共计8.5]".
            String content = String.format("[今日打卡%d次，工时共计%s]", cardList.getTimes_card(), cardList.getWork_time());
            tvContent.setText(content);
        }
    }
}
