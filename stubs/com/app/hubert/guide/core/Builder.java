// Stand-in for the overlay guide library's (com.app.hubert.guide) guide builder.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * The library throws when no label is set; this stub goes on and records the guide under the
     * key "null".
     */
    public Controller show() {
        Controller controller = new Controller(activity, label, alwaysShow, pages);
        controller.show();
        return controller;
    }
}
