/*
 * Bottom sheet offering copy, delete and hide actions on a single dynamic post. A caller
 * constructs it with whether the list is personal, then must call setData before showing, since
 * onStart reads the post's uid to tell the layout whether the viewer is the author. Clicks copy
 * the text locally or pass the post id or author uid to the presenter, and every click, handled or
 * not, closes the sheet.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.DialogDynamicListMoreBinding;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicMorePresenter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DynamicMoreDialog extends BottomSheetDialog implements ClickHandlers {

    private DialogDynamicListMoreBinding binding;

    /**
     * 是否为个人动态
     */
    private boolean isPersonal = false;

    private ClipboardManager clipboardManager;

    private BaseDynamic<?> dynamic;

    private IDynamicMorePresenter mPresenter;

    public DynamicMoreDialog(@NonNull Context context, boolean isPersonal) {
        super(context);
        this.isPersonal = isPersonal;
        // Looked up once in the constructor so copy clicks reuse it.
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_dynamic_list_more, null, false);
        // The layout routes its button clicks to onClick below.
        binding.setOnClick(this);
        setContentView(binding.getRoot());
    }

    public void setData(BaseDynamic<?> dynamic, IDynamicMorePresenter presenter) {
        mPresenter = presenter;
        this.dynamic = dynamic;
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.setIsPersonal(isPersonal);
        // Rebound on every start, so a dialog given new data through setData shows the matching
        // state when shown again.
        binding.setIsMyself(dynamic.getUid() == AppPreference.getInstance().getLoginUserId());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_copy:
                // Copies the post text as plain text with an empty label.
                ClipData clipData = ClipData.newPlainText("", dynamic.getContent());
                clipboardManager.setPrimaryClip(clipData);
                break;
            case R.id.btn_delete:
                mPresenter.deleteDynamic(dynamic.getId());
                break;
            case R.id.btn_shield_dynamic:
                mPresenter.notLookTaDynamic(dynamic.getUid());
                break;
        }
        // Reached for every view id, so an unmatched id still dismisses.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
