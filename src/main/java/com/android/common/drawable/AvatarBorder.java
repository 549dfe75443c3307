/*
 * Reads avatar border styling from resources: a white color, plus round and square border widths
 * as whole pixel sizes.
 */
package com.android.common.drawable;

import android.content.res.Resources;

import com.android.common.R;

public class AvatarBorder {
    private final Resources mResources;

    public AvatarBorder(Resources res) {
        mResources = res;
    }

    public int getColor() {
        return mResources.getColor(android.R.color.white);
    }

    public float getRoundWidth() {
        // getDimensionPixelSize returns a rounded int, which is widened to float here.
        return mResources.getDimensionPixelSize(R.dimen.avatar_round_border_size);
    }

    public int getSquareWidth() {
        return mResources.getDimensionPixelSize(R.dimen.avatar_square_border_size);
    }
}
