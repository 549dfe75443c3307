/*
 * Abstract base binding for the web screen layout. It keeps final references to the swipe-refresh
 * container, the root frame, the loading view and the WebView, and offers static factories that
 * inflate or bind activity_web. It declares no variables, so it gives only typed access to these
 * views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;

public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final AppSwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final LoadingView vLoading;
    @NonNull
    public final WebView webView;
    /**
     * The subclass supplies the views already located. _localFieldCount goes straight to the
     * library base, and the subclass passes 0.
     */
    protected ActivityWebBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppSwipeRefreshLayout refreshLayout
        , @NonNull FrameLayout tabcontent
        , @NonNull LoadingView vLoading
        , @NonNull WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tabcontent = tabcontent;
        this.vLoading = vLoading;
        this.webView = webView;
    }
    /**
     * Default-component variant. attachToRoot decides whether the new layout is added to root.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller places the root view.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_web. The cast in the two-argument form assumes
     * that layout.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }
}
