/*
 * Shows City names in rows inflated from list_popular_city_item. It uses plain view lookup instead
 * of data binding, and sets no click handler here.
 */
package com.valtefen.xsoft.x6.features.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.City;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 热门城市适配器
 */

public class PopularCityAdapter extends BaseRecyclerViewAdapter<City,
        PopularCityAdapter.PopularCityViewHolder> {

    public PopularCityAdapter(Context ctx, List<? extends City> datas) {
        super(ctx, datas);
    }

    @Override
    public PopularCityAdapter.PopularCityViewHolder onCreateDefaultViewHolder(ViewGroup parent,
                                                                              int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.list_popular_city_item,
                parent, false);

        return new PopularCityAdapter.PopularCityViewHolder(itemView);
    }

    @Override
    public void onBindDefaultViewHolder(PopularCityAdapter.PopularCityViewHolder holder, int position) {
        City city = getItem(position);

        // Only the name is bound; the other City fields are not shown in this row.
        holder.tvPopularCity.setText(city.getName());
    }

    static class PopularCityViewHolder extends BaseViewHolder {

        TextView tvPopularCity;

        public PopularCityViewHolder(View itemView) {
            super(itemView);
            // The TextView is found once per holder, so rebinding a recycled row does not search
            // the layout again.
            tvPopularCity = (TextView)itemView.findViewById(R.id.tv_popular_city);
        }
    }
}
