// Stand-in for the month calendar view's (com.necer) painter of one day cell: the day number, a
// circle behind the selected day, today's number in the accent colour, and the point of a tagged
// date (green for a normal tag, red for the other).
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.entity.LocalDateTag;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class InnerPainter {

    /**
     * Colours are fixed here, whereas the library's painter takes them from the calendar's XML
     * attributes.
     */
    private static final int TEXT_COLOR = 0xff333333;
    private static final int OTHER_MONTH_TEXT_COLOR = 0xffbbbbbb;
    private static final int ACCENT_COLOR = 0xff2d7ff9;
    private static final int SELECTED_TEXT_COLOR = 0xffffffff;
    private static final int POINT_TRUE_COLOR = 0xff2ebd59;
    private static final int POINT_FALSE_COLOR = 0xffe53935;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LocalDateTag> pointList = new ArrayList<>();

    public InnerPainter(float density) {
        this.density = density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * density);
    }

    public void setPointList(List<LocalDateTag> pointList) {
        this.pointList = new ArrayList<>(pointList);
    }

    public void drawDay(Canvas canvas, RectF cell, LocalDate date, boolean inMonth, boolean selected, boolean today) {
        float centerX = cell.centerX();
        float centerY = cell.centerY();
        if (selected && inMonth) {
            paint.setColor(ACCENT_COLOR);
            canvas.drawCircle(centerX, centerY, Math.min(cell.width(), cell.height()) * 0.4f, paint);
        }
        int textColor = !inMonth ? OTHER_MONTH_TEXT_COLOR
                : selected ? SELECTED_TEXT_COLOR
                : today ? ACCENT_COLOR : TEXT_COLOR;
        paint.setColor(textColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        if (!inMonth) {
            return;
        }
        for (LocalDateTag tag : pointList) {
            if (date.equals(tag.localDate)) {
                paint.setColor(tag.flag ? POINT_TRUE_COLOR : POINT_FALSE_COLOR);
                canvas.drawCircle(centerX, cell.bottom - 5 * density, 2.5f * density, paint);
                break;
            }
        }
    }
}
