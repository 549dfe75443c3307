/*
 * Presenter that creates its own GuideModel and passes commitData and onDestroy straight through
 * to it.
 */
package com.valtefen.xsoft.x6.features.guide;

import java.util.List;

public class GuidePresenter implements IGuidePresenter {

    private IGuideModel model;

    public GuidePresenter() {
        model = new GuideModel();
    }

    @Override
    public void commitData(List<String> steps) {
        model.commitData(steps);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
    }
}
