package com.valtefen.xsoft.x6.features.dynamic;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.login;
import static com.valtefen.xsoft.x6.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.DynamicListAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.MainDynamicListFragment;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * For the feed tests, on top of AppTestSupport: the app started for 张伟 (business 1) on the feed
 * tab, and reading the rows.
 */
public final class DynamicTestSupport {

    private DynamicTestSupport() {
    }

    /**
     * Logs 张伟 in to business 1, who has let the app use the location and the camera before (the
     * main screen and the picture picker ask for them).
     */
    public static void logIn() {
        login(ZHANG_WEI, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Logs 张伟 in, starts the app and waits for the feed tab (tab 0) to show its first page. */
    public static MainDynamicListFragment openFeed() {
        logIn();
        Activity activity = start();
        assertEquals(MainActivity.class, activity.getClass());
        layOut(activity.getWindow().getDecorView());
        MainDynamicListFragment fragment = (MainDynamicListFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.main_tab_dynamic));
        await(() -> adapter(fragment) != null && !adapter(fragment).isEmpty());
        return fragment;
    }

    public static RecyclerView list(MainDynamicListFragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    public static DynamicListAdapter adapter(MainDynamicListFragment fragment) {
        return (DynamicListAdapter) list(fragment).getAdapter();
    }

    /** The ids of the dynamics in the list, in order. */
    public static List<Long> ids(MainDynamicListFragment fragment) {
        List<Long> ids = new ArrayList<>();
        for (Object item : adapter(fragment).getData()) {
            if (item instanceof Dynamic) {
                ids.add(((Dynamic) item).getId());
            }
        }
        return ids;
    }

    /** The row of the list at the adapter position, laid out on screen. */
    public static View row(MainDynamicListFragment fragment, int position) {
        RecyclerView list = list(fragment);
        list.scrollToPosition(position);
        layOut(fragment.getActivity().getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(position);
    }
}
