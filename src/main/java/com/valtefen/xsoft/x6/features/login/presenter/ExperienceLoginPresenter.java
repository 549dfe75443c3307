/*
 * Drives the phone-based experience login: requesting a verification code, checking it and logging
 * in. Each goes through the model built in the constructor. Every request shows the view's
 * progress indicator before delegating. Every model callback hides it before forwarding the
 * result, message or status code to the matching view handler, so each request is expected to end
 * in exactly one callback. The view and model fields are inherited from BasePresenter.
 */
package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.model.ExperienceLoginModel;
import com.valtefen.xsoft.x6.features.login.ui.i.ExperienceLoginContact;
import com.android.common.mvp.BasePresenter;

public class ExperienceLoginPresenter
        extends BasePresenter<ExperienceLoginContact.IExperienceLoginView, ExperienceLoginContact.IExperienceLoginModel>
        implements ExperienceLoginContact.IExperienceLoginPresenter, ExperienceLoginContact.OnExperienceLoginListener {

	public ExperienceLoginPresenter(ExperienceLoginContact.IExperienceLoginView view) {
		super(view);
		// The model receives this presenter as its listener, which is why the class also
		// implements OnExperienceLoginListener; its results come back through the on* methods
		// below.
		model = new ExperienceLoginModel(this);
	}

	@Override
	public void getVerificationCode(String phone) {
		view.showProgress(true);
		model.getVerificationCode(phone);
	}

	@Override
	public void verifyCode(String phone, String code) {
		view.showProgress(true);
		model.verifyCode(phone, code);
	}

	@Override
	public void login(String phone, String deviceId, String deviceToken, String devicesInfo) {
		view.showProgress(true);
		model.login(phone, deviceId, deviceToken, devicesInfo);
	}

	@Override
	public void onLoginSuccess(User user) {
		view.showProgress(false);
		view.handleLoginSuccess(user);
	}

	@Override
	public void onLoginFailed(String msg, int statusCode) {
		view.showProgress(false);
		view.handleLoginFailed(msg, statusCode);
	}

	@Override
	public void onGetVerificationCode(int verificationCode, String phone) {
		view.showProgress(false);
		view.handleGetVerificationCode(verificationCode, phone);
	}

	@Override
	public void onGetVerificationCodeFailed(String msg, int statusCode) {
		view.showProgress(false);
		view.handelGetVerificationCodeFailed(msg, statusCode);
	}

	@Override
	public void onVerifyCode(boolean isCorrect, String msg) {
		view.showProgress(false);
		view.handleVerifyCode(isCorrect, msg);
	}
}
