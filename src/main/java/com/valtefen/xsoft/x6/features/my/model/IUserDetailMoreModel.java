/*
 * Declares the notLookTaDynamic and lookTaDynamic requests for a uid, plus loading that user's
 * details.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.android.common.mvp.IBaseModel;

public interface IUserDetailMoreModel extends IBaseModel {

    void notLookTaDynamic(long uid);

    void lookTaDynamic(long uid);

    void loadUserDetail(long uid);

}
