/*
 * Sizes the image area of a dynamic feed item from how many images it holds, and gives the
 * matching grid column count. setLayoutParams works out a width from the parent's measured content
 * width, so the view must already sit in a parent View that has been measured. getSpanCount pairs
 * with it: two or four images fill two columns in a box two-thirds wide, and other counts above
 * one get three columns at full width.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui;

import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;

import java.util.List;

public class DynamicImageUtil {

    public static void setLayoutParams(View v, List<DynamicImage> imageList) {
        final String TAG = "DynamicImageUtil";

        View parentView = (View) v.getParent();

        // Existing layout params must be MarginLayoutParams or a subclass; when none are set,
        // wrap-content params with zero margins are created instead.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // set width
        final int width;

        final int imageCount = imageList == null ? 0 : imageList.size();

        // Width left for images once the padding of parent and view and the view's side margins
        // are removed; before the parent is measured this starts from 0.
        final int screenWidth = parentView.getMeasuredWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight()
                - v.getPaddingLeft() - v.getPaddingRight() - params.rightMargin - params.leftMargin;

        // Zero, three, or five or more images fall to the default and match the parent's width.
        switch (imageCount) {
            case 1:
                DisplayMetrics dm = v.getResources().getDisplayMetrics();

                DynamicImage image = imageList.get(0);
                int imageWidth = image.getW();
                int imageHeight = image.getH();

                float minWidth = screenWidth * 0.3f;
                float maxHeight = dm.heightPixels * 0.3f;

                float ratioWidth = screenWidth * 0.2f;

                float sWidth;
                float sHeight;

                // Worked case: available width 1000, image 2000x1000, screen height 1920: ratio 2,
                // minWidth 600, n = round(2.0) = 2, so sWidth = 2000/2 (integer division) * 0.5 =
                // 500 and sHeight = 250, under the 576 cap, giving width 500.
                float ratio = imageWidth / (float) imageHeight;

                minWidth = minWidth * ratio;

                // n counts how many available widths the image spans, rounded; an image under half
                // the available width gives 0 and is halved from its own width instead, e.g.
                // 400x800 in 1000 gives 200.
                int n = Math.round(imageWidth / (float) screenWidth);

                Log.i(TAG, "ratio " + ratio + " imageWidth " + imageWidth
                        + " imageHeight " + imageHeight
                        + " minWidth " + ratioWidth
                        + " maxHeight " + maxHeight
                        + " sWidth " + screenWidth
                        + " b " + n);

                if (n >= 1) {
                    if (minWidth >= screenWidth) {
                        sWidth = screenWidth * 0.6f;
                    }else {
                        sWidth = imageWidth / n * 0.5f;
                    }
                    sHeight = sWidth / ratio;
                }else{
                    sWidth = image.getW() * 0.5f;
                    sHeight = sWidth / ratio;

                    if (sHeight > maxHeight) {
                        sWidth = maxHeight * ratio;
                    }
                }

                // A result taller than the cap has its width derived from the height cap times the
                // aspect ratio.
                if (sHeight > maxHeight) {
                    maxHeight = maxHeight * ratio;
                    sWidth = maxHeight;
                }

                // With COMPLEX_UNIT_PX the value passes through unchanged, apart from truncation
                // to int.
                width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, sWidth, dm);

                break;
            case 2:
            case 4:
                // Two-thirds of the available width, e.g. 900 gives 600.
                width = (int) (screenWidth / 3f * 2f);
                break;
            default:
                width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;

        v.setLayoutParams(params);
    }

    public static int getSpanCount(int imageCount) {
        final int spanCount;
        switch (imageCount) {
            case 1:
                spanCount = 1;
                break;
            case 2:
                spanCount = 2;
                break;
            case 4:
                spanCount = 2;
                break;
            default:
                spanCount = 3;
        }
        return spanCount;
    }

}
