/*
 * Lists City items grouped by the first character of their pinyin. A row takes the letter-header
 * layout when that character differs from the previous row's, and the plain layout otherwise. A
 * single selection is kept in checkedPosition: setCheckedPosition toggles it and refreshes the
 * rows it touches, and getCheckedCity reads it. getLetterPosition turns an index-bar letter into
 * the adapter position of the first city in that group, adding the header count.
 */
package com.valtefen.xsoft.x6.features.my.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.City;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有城市列表
 */

public class ChoiceCityAdapter extends BaseRecyclerViewAdapter<City,
        ChoiceCityAdapter.ChoiceCityViewHolder> {

    private static final int TYPE_DEFAULT_VIEW = 0;
    private static final int TYPE_LETTER_VIEW = 1;
    /**
     * -1 means no city is checked, and getCheckedCity then returns null.
     */
    private int checkedPosition = -1;

    public ChoiceCityAdapter(Context ctx, List<? extends City> datas) {
        super(ctx, datas);
    }

    /**
     * Choosing a new row refreshes both the new and the old row. Choosing the checked row again
     * clears the selection. Example: with 3 checked, calling 5 refreshes rows 5 and 3 and stores
     * 5; calling 5 again stores -1 and refreshes row 5.
     */
    public void setCheckedPosition(int checkedPosition) {
        if (this.checkedPosition != checkedPosition) {
            notifyItemChanged(checkedPosition);
            if (this.checkedPosition >= 0) {
                notifyItemChanged(this.checkedPosition);
            }
            this.checkedPosition = checkedPosition;
        } else {
            this.checkedPosition = -1;
            notifyItemChanged(checkedPosition);
        }
    }

    public City getCheckedCity() {
        return checkedPosition < 0 ? null : getItem(checkedPosition);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // For position 0 this asks for index -1. A null result means there is no previous row, so
        // the row opens a group.
        City prevItem = getItem(position - 1);

        if (prevItem != null) {
            String firstLetter = getItem(position).getPinyin();
            String prevFirstLetter = prevItem.getPinyin();

            // Only the raw first characters are compared, case-sensitively. Example: "baoding"
            // followed by "beijing" share 'b', so beijing gets the plain layout.
            if (firstLetter.charAt(0) == prevFirstLetter.charAt(0)) {
                return TYPE_DEFAULT_VIEW;
            } else {
                return TYPE_LETTER_VIEW;
            }
        }
        return TYPE_LETTER_VIEW;
    }

    @Override
    public ChoiceCityAdapter.ChoiceCityViewHolder onCreateDefaultViewHolder(
            ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding;

        switch (viewType) {
            case TYPE_LETTER_VIEW: {
                viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_choice_city_letter_item, parent, false);
                break;
            }
            default:
                viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_choice_city_item, parent, false);
        }
        return new ChoiceCityAdapter.ChoiceCityViewHolder(viewDataBinding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceCityAdapter.ChoiceCityViewHolder holder, int position) {
        City city = getItem(position);

        // data binding variable ids
        holder.binding.setVariable(BR.checked, checkedPosition == position);
        holder.binding.setVariable(BR.cityName, city.getName());

        // Only header rows show a letter, because only the header layout is given one here.
        if (holder.getItemViewType() == TYPE_LETTER_VIEW) {
            String letter = city.getPinyin();
            String firstLetter = letter.substring(0, 1);

            firstLetter = firstLetter.toUpperCase();
            // Any first character outside A–Z, such as a digit, is shown as "*". The same rule is
            // used in getLetterPosition, so header letters and index letters match.
            firstLetter = firstLetter.matches("[A-Z]") ? firstLetter : "*";
            holder.binding.setVariable(BR.letter, firstLetter);
        }
    }

    /**
     * Returns the first city whose normalized first letter equals the argument, shifted by the
     * header count. Example: pinyins anshan, baotou, changsha with one header give 3 for "C". A
     * letter that matches no city returns 0.
     */
    public int getLetterPosition(String letter) {
        ArrayList<City> items = getData();
        int size = items.size();
        String curLetter;

        for (int i = 0; i < size; i++) {
            curLetter = items.get(i).getPinyin().substring(0, 1);
            curLetter = curLetter.toUpperCase();
            curLetter = curLetter.matches("[A-Z]") ? curLetter : "*";
            // This test does not depend on i, so "*" always leads to 0, the top of the list; with
            // an empty list the loop never runs and 0 is returned as well.
            if (letter.equals("*")) {
                return 0;
            }

            if (letter.equals(curLetter)) {
                return i + getHeaderCount();
            }
        }
        return 0;
    }

    static class ChoiceCityViewHolder extends BaseViewHolder {

        ViewDataBinding binding;

        public ChoiceCityViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // data binding variable id of the click handler
            this.binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(),
                            getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
