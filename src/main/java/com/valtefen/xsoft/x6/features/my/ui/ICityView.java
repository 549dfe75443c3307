/*
 * View contract that receives a hot city list together with a full list, a list of letters, load
 * failures, city-update results and progress-dialog toggling.
 */
package com.valtefen.xsoft.x6.features.my.ui;

import com.valtefen.xsoft.x6.entity.City;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface ICityView extends IBaseView {
    void handleCity(ArrayList<City> hotList, ArrayList<City> list);

    void handleLetters(ArrayList<String> list);

    void handleLoadFailed(String msg);

    void handleUpdateCity(boolean isSuccess, String msg);

    void shoProgressDialog(boolean isShow);
}
