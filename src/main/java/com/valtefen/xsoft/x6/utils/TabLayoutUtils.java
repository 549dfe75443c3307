package com.valtefen.xsoft.x6.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Tab switching for screens whose tabs hold fragments tagged with the tab's tag.
 */
public class TabLayoutUtils {

    /**
     * Detaches the fragment of a tab that loses the selection; selecting it again re-attaches it.
     */
    public static void unSelectTab(FragmentManager fragmentManager, TabLayout.Tab tab) {
        Object tag = tab.getTag();
        if (tag == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag.toString());
        if (fragment != null) {
            fragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
    }
}
