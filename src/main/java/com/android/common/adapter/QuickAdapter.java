/*
 * A ListView adapter over its own copy of a list that binds each row by passing a
 * BaseAdapterHelper for the given layout to the subclass's convert. An optional extra row holding
 * a centered ProgressBar can be appended after the data. Positions below the data size have view
 * type 0, are enabled and return their item. The extra position has type 1, returns a null item
 * and is disabled. Only showIndeterminateProgress calls notifyDataSetChanged, so callers must
 * notify after using the list mutators.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends BaseAdapter {
    /**
     * getData returns this live list, so edits made through it change what the adapter shows.
     */
    private final ArrayList<T> data;
    private final Context context;
    private final int layoutResId;
    private boolean displayIndeterminateProgress = false;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        // A null list becomes empty; a non-null list is copied, so later changes to the caller's
        // list are not seen.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getViewTypeCount() {
        // Two view types let ListView recycle the progress row separately from data rows, so each
        // builder below receives a convertView of its own kind.
        return 2;
    }

    @Override
    public int getCount() {
        // With 5 items and progress shown the count is 6, and position 5 is the spinner row.
        return data.size() + (displayIndeterminateProgress ? 1 : 0);
    }

    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        // The spinner position has no item, so null is returned.
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= data.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
            convert(helper, getItem(position));
            return helper.getView();
        }
        return createIndeterminateProgressView(convertView, parent);
    }

    private View createIndeterminateProgressView(View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled type-1 view is always one of these containers, so it is returned as is.
        if (v == null) {
            FrameLayout container = new FrameLayout(context);
            container.setForegroundGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            v = container;
        }
        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        // This makes the spinner row non-clickable.
        return position < data.size();
    }

    public void add(T elem) {
        data.add(elem);
    }

    public void addAll(List<T> elem) {
        data.addAll(elem);
    }

    /**
     * indexOf finds the first equal element; if none exists it returns -1 and List.set throws
     * IndexOutOfBoundsException.
     */
    public void set(T oldElem, T newElem) {
        set(data.indexOf(oldElem), newElem);
    }

    public void set(int index, T elem) {
        data.set(index, elem);
    }

    public void remove(T elem) {
        data.remove(elem);
    }

    public void remove(int index) {
        data.remove(index);
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
    }

    public void showIndeterminateProgress(boolean display) {
        // Returning on an unchanged value avoids a needless refresh.
        if (display == displayIndeterminateProgress) {
            return;
        }
        displayIndeterminateProgress = display;
        notifyDataSetChanged();
    }
}
