/*
 * Drives NineGridLayout through an ArrayAdapter of strings. Ten items must yield nine children,
 * and removing items must shrink the children to match. After measuring and laying out at 310 px
 * wide, the cells must sit in rows of three with equal spacing across and down. Tapping a cell
 * must report that cell's position to the item-click listener.
 */
package com.android.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineGridLayoutTest {

    @Test
    public void showsAtMostNineCellsInRowsOfThreeAndReportsTheTappedOne() {
        NineGridLayout grid = new NineGridLayout(RuntimeEnvironment.getApplication());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(grid.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")));
        grid.setAdapter(adapter);
        final List<Integer> taps = new ArrayList<>();
        grid.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout parent, View view, int position) {
                taps.add(position);
            }
        });
        // Ten items give nine children, so the grid stops at nine.
        assertEquals(9, grid.getChildCount());

        // ArrayAdapter.remove notifies observers by default, so the count of 6 shows that the grid
        // rebuilds its children on that change.
        adapter.remove("9");
        adapter.remove("8");
        adapter.remove("7");
        adapter.remove("6");
        assertEquals(6, grid.getChildCount());
        // The width is exactly 310, and the height is UNSPECIFIED so the grid takes its height
        // from its rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(310, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 310, grid.getMeasuredHeight());
        View fifth = grid.getChildAt(4);
        // Index 4 in rows of three is row 1, column 1, the same column as index 1.
        assertEquals(grid.getChildAt(1).getLeft(), fifth.getLeft());
        // The top equals the left only when one row's height plus spacing matches one column's
        // width plus spacing.
        assertEquals(fifth.getTop(), fifth.getLeft());

        fifth.performClick();
        assertEquals(Arrays.asList(4), taps);
    }
}
