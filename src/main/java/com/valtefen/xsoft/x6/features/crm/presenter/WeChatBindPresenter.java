/*
 * Connects the WeChat binding screen to its model: each request shows the view's progress
 * indicator and passes the call to the model, and each model callback hides the indicator and
 * forwards the result or error message to the matching view handler.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.listener.OnWeChatListener;
import com.valtefen.xsoft.x6.features.crm.model.IWeChatBindModel;
import com.valtefen.xsoft.x6.features.crm.model.WeChatBindModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IWeChatBindView;

public class WeChatBindPresenter implements IWeChatBindPresenter, OnWeChatListener {

	private IWeChatBindView mView;
	private IWeChatBindModel model;

	public WeChatBindPresenter(IWeChatBindView view) {
		mView = view;
		// The presenter passes itself as the model's listener, so model results come back through
		// the callback methods below.
		model = new WeChatBindModel(this);
	}

	@Override
	public void onDestroy() {
		if (model != null) {
			model.onDestroy();
		}
	}

	@Override
	public void getWeChatBindState() {
		mView.showProgress(true);
		model.getWeChatBindState();
	}

	@Override
	public void bindWeChat(String code) {
		mView.showProgress(true);
		model.bindWeChat(code);
	}


	@Override
	public void onGetBindStateSuccess(boolean state) {
		mView.showProgress(false);
		mView.handlerGetBindStateSuccess(state);
	}

	@Override
	public void onGetBindStateFailed(String msg) {
		mView.showProgress(false);
		mView.handlerGetBindStateFailed(msg);
	}

	@Override
	public void onBindWeChatSuccess(Object object) {
		mView.showProgress(false);
		mView.handlerBindWeChatSuccess(object);
	}

	@Override
	public void onBindWeChatFailed(String msg) {
		mView.showProgress(false);
		mView.handlerBindWeChatFailed(msg);
	}
}
