/*
 * Draws the avatar as a disc with a stroked ring around it, using the border color and round width
 * from AvatarBorder.
 */
package com.android.common.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BorderedRoundedAvatarDrawable extends RoundedAvatarDrawable {
    private AvatarBorder mAvatarBorder;
    public BorderedRoundedAvatarDrawable(Resources resources, Bitmap bitmap) {
        super(bitmap);
        mAvatarBorder = new AvatarBorder(resources);
    }

    @Override
    public void draw(Canvas canvas) {
        float borderWidth = mAvatarBorder.getRoundWidth();

        // A new Paint is built on every draw, so a change to the border resources takes effect on
        // the next draw.
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(mAvatarBorder.getColor());
        canvas.drawColor(Color.TRANSPARENT);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // The integer part is computed first: with intrinsic width 100 and border 4.0, (100 - 8) /
        // 2 + 4 gives 50.0, which serves as both center coordinate and outer radius; width 101
        // also gives 50.0 because of integer division.
        float outterRadius = (getIntrinsicWidth() - (int)borderWidth * 2) / 2 + borderWidth;
        // The stroke is centered on the path, so the ring is drawn 4 pixels inside the outer
        // radius.
        canvas.drawCircle(outterRadius, outterRadius, outterRadius - 4, borderPaint);
        // The avatar disc uses the inherited getPaint() and a radius that leaves room for the
        // border on each side.
        canvas.drawCircle(outterRadius, outterRadius, (getIntrinsicWidth() - (int)borderWidth * 2) / 2, getPaint());
    }

}
