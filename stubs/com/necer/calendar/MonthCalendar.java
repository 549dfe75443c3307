// Stand-in for the month calendar view (com.necer): a grid of the weeks of one month. Tapping a day
// selects it; a horizontal swipe shows the next or previous month and selects its first day (or
// today, in today's month). Each selection is reported to the listener, and so is the first one
// (today) once the listener is set.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.listener.OnMonthSelectListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class MonthCalendar extends View {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int WEEK_DAY_COLOR = 0xff999999;
    private static final int ROWS = 6;

    private final float density;
    private final InnerPainter painter;
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private LocalDate selected = new LocalDate();
    private OnMonthSelectListener onMonthSelectListener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        painter = new InnerPainter(density);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(13 * density);
        weekPaint.setColor(WEEK_DAY_COLOR);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                // Taps on days of the neighbouring months are ignored here, whereas the library's
                // calendar turns to that month.
                if (date != null && date.getMonthOfYear() == selected.getMonthOfYear()) {
                    select(date);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                LocalDate month = selected.withDayOfMonth(1).plusMonths(velocityX < 0 ? 1 : -1);
                LocalDate today = new LocalDate();
                select(month.equals(today.withDayOfMonth(1)) ? today : month);
                return true;
            }
        });
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        this.onMonthSelectListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                select(selected);
            }
        });
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    public void notifyAllView() {
        invalidate();
    }

    private void select(LocalDate date) {
        selected = date;
        invalidate();
        if (onMonthSelectListener != null) {
            onMonthSelectListener.onMonthSelect(new NDate(date), false);
        }
    }

    /** The Sunday on or before the first day of the selected month. */
    private LocalDate firstCellDate() {
        LocalDate first = selected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private float rowHeight() {
        return getHeight() / (float) (ROWS + 1);
    }

    private LocalDate dateAt(float x, float y) {
        int row = (int) (y / rowHeight()) - 1;
        int column = (int) (x / (getWidth() / 7f));
        if (row < 0 || row >= ROWS || column < 0 || column >= 7) {
            return null;
        }
        return firstCellDate().plusDays(row * 7 + column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) ((ROWS + 1) * 44 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = rowHeight();
        Paint.FontMetrics metrics = weekPaint.getFontMetrics();
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cellWidth * (column + 0.5f), rowHeight / 2 - (metrics.ascent + metrics.descent) / 2, weekPaint);
        }
        LocalDate today = new LocalDate();
        LocalDate date = firstCellDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                RectF cell = new RectF(cellWidth * column, rowHeight * (row + 1), cellWidth * (column + 1), rowHeight * (row + 2));
                boolean inMonth = date.getMonthOfYear() == selected.getMonthOfYear();
                painter.drawDay(canvas, cell, date, inMonth, date.equals(selected), date.equals(today));
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
