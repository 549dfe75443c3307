/*
 * Checks that BaseAdapterHelper's setProgress and setRating store the given value in a bar even
 * when the same call also changes the bar's max. Each test adds a new bar to the helper's inflated
 * layout, calls the helper with the bar's id, and reads the value back from the bar.
 */
package com.android.common.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterHelperTest {

    /**
     * The helper inflates R.layout.pull_to_refresh_header, and add casts that view to ViewGroup,
     * so the layout's root must be a ViewGroup.
     */
    private final BaseAdapterHelper helper = BaseAdapterHelper.get(RuntimeEnvironment.getApplication(),
            null, null, R.layout.pull_to_refresh_header);

    private <T extends View> T add(T view) {
        // A generated id is needed because the helper's setters take a view id, not a view.
        view.setId(View.generateViewId());
        ((ViewGroup) helper.getView()).addView(view);
        return view;
    }

    @Test
    public void progressAboveTheOldMaxIsKeptUnderALargerNewMax() {
        ProgressBar bar = add(new ProgressBar(helper.getView().getContext(), null, android.R.attr.progressBarStyleHorizontal));
        // A ProgressBar clamps progress to its current max, 100 by default, so 150 survives only
        // if the max of 200 is in place before the progress is set.
        helper.setProgress(bar.getId(), 150, 200);
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void ratingIsKeptUnderADifferentMax() {
        RatingBar bar = add(new RatingBar(helper.getView().getContext()));
        // A rating of 3 must still read 3 after the max becomes 20, not be rescaled by that
        // change.
        helper.setRating(bar.getId(), 3f, 20);
        assertEquals(3f, bar.getRating(), 0.01f);
    }
}
