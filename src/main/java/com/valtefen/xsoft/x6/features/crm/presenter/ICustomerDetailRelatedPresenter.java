/*
 * Declares two customer detail requests: an evaluate score by int customer id and the user-defined
 * form.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

public interface ICustomerDetailRelatedPresenter extends IBasePresenter {

    public void getEveluateScore(int customerId);

    public void getUserDefinedForm();

}
