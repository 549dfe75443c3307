/*
 * Holds typed references to the fragment_old_password layout's OK button and password field, plus
 * a bindable ClickHandlers variable. Every static inflate and bind overload hands
 * R.layout.fragment_old_password to the data binding library and casts the result to this type.
 * The shorter overloads fill in the library's default binding component. A concrete subclass must
 * implement setOnClick to store the handler and schedule a rebind; getOnClick only reads back the
 * stored field.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class FragmentOldPasswordBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setOnClick and read when the binding rebinds; null until a handler is
     * set.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etPassword;

    /**
     * Receives views the subclass has already located; localFieldCount goes to the base class as
     * the number of observed fields.
     */
    protected FragmentOldPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                         Button btnOk, EditText etPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.etPassword = etPassword;
    }

    /**
     * Implementations store the handler in mOnClick and mark the binding dirty so the button's
     * listener is rebuilt.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * With attachToParent true the inflated root is added to parent; the cast relies on the
     * library mapping this layout id to a subclass of this type.
     */
    @NonNull
    public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object bindingComponent) {
        return (FragmentOldPasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_old_password, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        return (FragmentOldPasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_old_password, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentOldPasswordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOldPasswordBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        return (FragmentOldPasswordBinding) bind(bindingComponent, view,
                R.layout.fragment_old_password);
    }
}
