/*
 * Lists check-in card records, each row showing the type, time, check-in and customer addresses, a
 * remark and a three-column grid of its pictures. onBind parses the card's bracketed, quoted image
 * list into plain strings and hands them to setAdapter. setAdapter builds a PicturesAdapter once
 * per holder and only swaps its data on later binds. Tapping a picture opens the preview screen
 * with the holder adapter's current list and the tapped position.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.Cards;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.PicturesPreviewFragment;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CardRecordsGroupAdapter extends BaseRecyclerViewAdapter<Cards, CardRecordsGroupAdapter.VH> {

    public CardRecordsGroupAdapter(Context context, List<? extends Cards> data) {
        super(context, data);
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflate(R.layout.list_fieldwork_records_card_child_item, parent, false));
    }

    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        holder.onBind(this, position);
    }

    static class VH extends BaseViewHolder {
        /**
         * Created lazily by the first setAdapter call and kept for the holder's lifetime, so a
         * recycled row reuses it.
         */
        private PicturesAdapter mAdapter;

        private TextView tvCheckType, tvAddressCheck, tvAddressCustomer, tvTime, tvRemark;
        private View vDivider;
        RecyclerView rvPictures;


        public VH(View view) {
            super(view);
            rvPictures = (RecyclerView) view.findViewById(R.id.picture_list);

            tvCheckType = (TextView) view.findViewById(R.id.tv_check_type);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAddressCheck = (TextView) view.findViewById(R.id.tv_address_check);
            tvAddressCustomer = (TextView) view.findViewById(R.id.tv_address_customer);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            vDivider = view.findViewById(R.id.v_divider);

            // Spacing between grid cells comes from the list_picture_item_margin dimension.
            rvPictures.addItemDecoration(new DividerItemDecoration(
                    view.getResources().getDimension(R.dimen.list_picture_item_margin)));
            GridLayoutManager layoutManager1 = new GridLayoutManager(view.getContext(), 3);
            // Auto-measure lets the inner grid size itself to its rows, and disabling nested
            // scrolling leaves scrolling to the outer list.
            layoutManager1.setAutoMeasureEnabled(true);
            rvPictures.setLayoutManager(layoutManager1);
            rvPictures.setNestedScrollingEnabled(false);
        }

        public void onBind(CardRecordsGroupAdapter adapter, int position) {
            Cards cards = adapter.getItem(position);
            String path = cards.getCard_imgs();
            // A value of 2 characters or fewer holds no entry inside the surrounding brackets, so
            // no grid is shown.
            if (TextUtils.isEmpty(path) || path.length() <= 2) {
                rvPictures.setVisibility(View.GONE);
            } else {
                // Strip the surrounding brackets and quotes of the JSON-like array
                String[] paths = path.substring(1, path.length() - 1).split(",");
                ArrayList<String> stringList = new ArrayList<>();
                for (String str : paths) {
                    if (str.contains("\"")) {
                        str = str.replace("\"", "");
                    }
                    stringList.add(str.trim());
                }
                setAdapter(stringList);
                rvPictures.setVisibility(View.VISIBLE);
            }
            // Falls back to the placeholder text only when the customer address is empty.
            // Otherwise the customer name is shown in square brackets before the address.
            tvAddressCustomer.setText(TextUtils.isEmpty(cards.getCustomer_address()) ? "暂无地址"
                    : "[" + cards.getCustomer_name() + "]" + cards.getCustomer_address());
            tvAddressCheck.setText(!TextUtils.isEmpty(cards.getCard_address()) ? cards.getCard_address() : "暂无地址");
            tvRemark.setText("备注: " + cards.getCard_desc());
            // The remark label is hidden when the description is empty, even though its text was
            // already set on the line above.
            tvRemark.setVisibility(TextUtils.isEmpty(cards.getCard_desc()) ? View.GONE : View.VISIBLE);
            // Drops the first 11 characters, so a value shaped like yyyy-MM-dd HH:mm:ss leaves
            // only the time of day. A value shorter than 11 characters throws
            // StringIndexOutOfBoundsException.
            tvTime.setText(cards.getCard_time().substring(11));
            tvCheckType.setText(cards.getCard_type());

            // Only this exact type string gets the green background; every other type gets the
            // default one.
            if (cards.getCard_type().equals("工地签到")){
                tvCheckType.setBackgroundResource(R.drawable.btn_fieldwork_work_site_normal_green);
            }else {
                tvCheckType.setBackgroundResource(R.drawable.btn_fieldwork_work_site_normal);
            }
        }

        private void setAdapter(ArrayList<String> stringList) {
            // Visibility is recomputed from the list itself, so an empty list hides the grid
            // whatever the caller set.
            rvPictures.setVisibility(stringList == null || stringList.size() == 0
                    ? View.GONE : View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new PicturesAdapter(itemView.getContext(), stringList);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int viewType) {
                        // Reads mAdapter.getData() at click time, so after setData a tap previews
                        // the latest pictures rather than those from the first bind.
                        Context context = view.getContext();
                        context.startActivity(PicturesPreviewFragment.newIntent(context, mAdapter.getData(), position));
                    }
                });
                rvPictures.setAdapter(mAdapter);
            } else {
                // Later binds replace the data of the existing adapter instead of creating a new
                // adapter and a new click listener.
                mAdapter.setData(stringList);
            }
        }
    }
}
