// Stand-in for the overlay guide library's (com.app.hubert.guide) controller: shows the pages one
// at a time as a dimmed layer over the activity's decor view, and remembers in SharedPreferences
// that a label was shown, so that it is not shown again unless alwaysShow is set.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFERENCES = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private GuideLayout currentLayout;
    private int current = -1;

    Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = pages;
    }

    void show() {
        if (activity == null || pages.isEmpty()) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The library counts shows per label up to a settable limit, once by default; this stub
        // keeps one boolean per label, so without alwaysShow a label shows only once.
        if (!alwaysShow && preferences.getBoolean(String.valueOf(label), false)) {
            return;
        }
        preferences.edit().putBoolean(String.valueOf(label), true).apply();
        showPage(0);
    }

    public void showPage(int position) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        removeLayout();
        current = position;
        GuidePage page = pages.get(position);
        currentLayout = new GuideLayout(activity, page.getHighLights());
        if (page.isEverywhereCancelable()) {
            currentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current < pages.size() - 1) {
                        showPage(current + 1);
                    } else {
                        remove();
                    }
                }
            });
        }
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutRes(), currentLayout, false);
            currentLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(currentLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        removeLayout();
        current = -1;
    }

    private void removeLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }
}
