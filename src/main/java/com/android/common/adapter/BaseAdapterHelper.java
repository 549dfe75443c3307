package com.android.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * A simple class to use the ViewHolder pattern with the BaseAdapter(or ListView) and GridView.
 */
public class BaseAdapterHelper {

    /**
     * The layout view
     */
    private View convertView;
    /**
     * The layout position
     */
    private int mPosition;

    /**
     * The {@link SparseArray} to store the views of the layout
     */
    private final SparseArray<View> views;

    /**
     * The view is inflated once per helper and the helper is stored as its tag, so a recycled row
     * returns the same helper and the same view cache.
     */
    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId,
                              int position) {
        this.mPosition = position;
        this.views = new SparseArray<View>();
        // Passing the parent with attachToRoot false takes the layout params from the parent
        // without adding the view to it; an AdapterView does not allow children to be added
        // directly.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // get() reads this tag back and casts it. Any other setTag on this root view breaks that
        // cast.
        convertView.setTag(this);
    }

    /**
     * This method is the only entry point to get a BaseAdapterHelper.
     *
     * @param context   The current context
     * @param convertView The convertView arg passed to the getView() method
     * @param parent    The parent arg passed to the getView() method
     * @param layoutId  The layout id of the view passed to the getView() method
     * @return A new BaseAdapterHelper instance if the convertView is null or the
     * instance associated with the convertView. This is useful to factorize
     * your getView() method code.
     */
    public static BaseAdapterHelper get(Context context, View convertView,
                                        ViewGroup parent, int layoutId) {
        // -1 marks an unknown position, and getPosition() throws when it sees it.
        return get(context, convertView, parent, layoutId, -1);
    }

    /**
     * If convertView is null a new helper is inflated; otherwise the helper stored in its tag is
     * reused.
     */
    static BaseAdapterHelper get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        // convertView must come from a BaseAdapterHelper. A view with another tag fails the cast,
        // and a view with no tag makes the next line throw NullPointerException.
        BaseAdapterHelper existingHelper = (BaseAdapterHelper) convertView
                .getTag();
        // One helper serves many rows as views are recycled, so the position is overwritten on
        // every reuse.
        existingHelper.mPosition = position;
        return existingHelper;
    }

    /**
     * Retrieve the view
     *
     * @param viewId The view id
     * @return The view corresponding to the viewId
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return retrieveView(viewId);
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id
     * @param value  The text to put in the text view
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = (TextView) retrieveView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id
     * @param value  The text to put in the text view
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = (TextView) retrieveView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * @param viewId     The view id
     * @param resourceId The drawable id
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageResource(int viewId, int resourceId) {
        ImageView view = (ImageView) retrieveView(viewId);
        view.setImageResource(resourceId);
        return this;
    }

    /**
     * @param viewId   The view id
     * @param drawable The drawable used by the ImageView
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = (ImageView) retrieveView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * @param viewId The view id
     * @param bitmap The bitmap used by the ImageView
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView) retrieveView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }


    /**
     * Add an action to set the alpha of a view. Can be called multiple times.
     * Alpha between 0-1.
     *
     * @param viewId The view id
     * @param value  The alpha value between 0-1.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setAlpha(int viewId, float value) {
        // View.setAlpha only exists from HONEYCOMB (API 11) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            retrieveView(viewId).setAlpha(value);
        } else {
            // Below API 11, a zero-length animation from value to value is used instead. fillAfter
            // keeps that alpha after the animation ends, but only as drawn; the view's own alpha
            // is not changed.
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            retrieveView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Set a view visibility to VISIBLE or GONE.
     *
     * @param viewId  The view id
     * @param visible True for VISIBLE, false for GONE
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // false gives GONE rather than INVISIBLE, so the view also stops taking layout space.
        retrieveView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Add links into a TextView.
     *
     * @param viewId The view id
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper linkify(int viewId) {
        TextView view = (TextView) retrieveView(viewId);
        // Linkify.ALL turns on every pattern type Linkify supports.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Apply the typeface to the given viewId.
     */
    public BaseAdapterHelper setTypeface(int viewId, Typeface typeface) {
        TextView view = (TextView) retrieveView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    /**
     * Apply the typeface to all the given viewIds.
     */
    public BaseAdapterHelper setTypeface(Typeface typeface, int... viewIds) {
        // An empty viewIds array changes nothing.
        for (int viewId : viewIds) {
            TextView view = (TextView) retrieveView(viewId);
            view.setTypeface(typeface);
        }
        return this;
    }

    /**
     * Sets the progress of a ProgressBar.
     *
     * @param viewId   The view id
     * @param progress The progress
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setProgress(int viewId, int progress) {
        ProgressBar view = (ProgressBar) retrieveView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Sets the progress and max of a ProgressBar.
     *
     * @param viewId   The view id
     * @param progress The progress
     * @param max      The max value of a ProgressBar
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setProgress(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) retrieveView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * Sets the range of a ProgressBar to 0...max.
     *
     * @param viewId The view id.
     * @param max    The max value of a ProgressBar.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setMax(int viewId, int max) {
        ProgressBar view = (ProgressBar) retrieveView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Sets the rating (the number of stars filled) of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setRating(int viewId, float rating) {
        RatingBar view = (RatingBar) retrieveView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Sets the rating (the number of stars filled) and max of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @param max    The range of the RatingBar to 0...max.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setRating(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) retrieveView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

	/* BELOW GETTER SECTIONS */

    public View getView() {
        return convertView;
    }

    /**
     * Retrieve the overall position.
     *
     * @return The position of the item within the adapter's data set
     */
    public int getPosition() {
        // Only helpers made through the public get() carry -1; any real position passed to the
        // package-private get() is returned.
        if (mPosition != -1) {
            return mPosition;
        } else {
            throw new IllegalStateException(
                    "Use BaseAdapterHelper constructor "
                            + "with position if you need to retrieve the position.");
        }
    }

    /**
     * Views are looked up by id once and then served from the SparseArray. An id that is not found
     * yields null, which is not remembered, so it is searched for again on every call.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;
    }
}
