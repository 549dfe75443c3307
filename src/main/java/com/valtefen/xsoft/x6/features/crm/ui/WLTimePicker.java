/*
 * A compound date picker with year, month and day wheels covering 2013 to 2100. setDate fills all
 * three wheels and posts messages to a Handler, which positions the wheels once the current call
 * has returned. Wheel selections update mYear, mMonth (0-based) and mDay (1-based), and a year or
 * month change also posts a rebuild of the day list so it matches the month's length. The handler
 * holds the picker only weakly. The view must be inflated from XML in an Activity, since
 * onFinishInflate creates the wheels that every other method uses.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class WLTimePicker extends LinearLayout {
    /**
     * The message codes are consecutive values; MyHandler has cases only for UPDATE_WHEEL and
     * UPDATE_UpdateDay_MSG.
     */
    private static final int UPDATE_TITLE_MSG = 0x111;
    private static final int UPDATE_WHEEL = UPDATE_TITLE_MSG + 1;
    private static final int UPDATE_UpdateDay_MSG=UPDATE_WHEEL+1;
    public static final String TAG = "WLTimePicker";

    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    /**
     * Year wheel index i maps to year START_YEAR + i, e.g. index 0 is 2013 and index 87 is 2100.
     */
    private final int START_YEAR = 2013, END_YEAR = 2100;

    /**
     * mMonth is 0-based like Calendar.MONTH, and mDay is 1-based.
     */
    private int mYear, mMonth, mDay;

    /**
     * Created during construction, so it is bound to the Looper of the constructing thread and
     * handles messages there.
     */
    private MyHandler mHandler=new MyHandler(this);

    public WLTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLTimePicker(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The wheels are inflated into this layout before lookup; the context is cast to Activity,
        // so any other context type throws.
        LayoutInflater.from((Activity) getContext()).inflate(R.layout.layout_time_picker,this);
        mWheelYear = (WheelView) findViewById(R.id.year);
        mWheelMonth = (WheelView) findViewById(R.id.month);
        mWheelDay = (WheelView) findViewById(R.id.day);

        mWheelYear.setOnSelectListener(mYearListener);
        mWheelMonth.setOnSelectListener(mMonthListener);
        mWheelDay.setOnSelectListener(mDayListener);
    }

    private WheelView.OnSelectListener mYearListener = new WheelView.OnSelectListener() {

        @Override
        public void endSelect(int position, String text) {

            // E.g. position 3 gives 2016.
            mYear = position + START_YEAR;
            mHandler.sendEmptyMessage(UPDATE_TITLE_MSG);
            // A year change can alter February's length, so the day list is rebuilt as well.
            mHandler.sendEmptyMessage(UPDATE_UpdateDay_MSG);
        }

        @Override
        public void selecting(int offset, String text) {
        }
    };

    private WheelView.OnSelectListener mMonthListener = new WheelView.OnSelectListener() {

        @Override
        public void endSelect(int position, String text) {

            // The wheel position equals the 0-based Calendar month, e.g. position 1 is February.
            mMonth = position;
            mHandler.sendEmptyMessage(UPDATE_TITLE_MSG);
            mHandler.sendEmptyMessage(UPDATE_UpdateDay_MSG);

        }

        @Override
        public void selecting(int offset, String text) {
        }
    };

    private WheelView.OnSelectListener mDayListener = new WheelView.OnSelectListener() {

        @Override
        public void endSelect(int position, String text) {
            // Day wheel position 0 is day 1.
            mDay = position + 1;
            mHandler.sendEmptyMessage(UPDATE_TITLE_MSG);
        }

        @Override
        public void selecting(int offset, String text) {
        }
    };

    /**
     * Rebuilds the day list for the given month of mYear and keeps mDay if it still exists; e.g.
     * with mDay 31 and month 1 in 2015, maxDay is 28, so the wheel jumps to index 0 and mDay
     * becomes 1.
     */
    private void updateDay(int month) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1日，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, month);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.resetData(getDayData(maxDay));
        if (mDay > maxDay) {
            mWheelDay.setDefault(0);
            mDay = 1;
        } else {
            mWheelDay.setDefault(mDay - 1);
        }
    }

    /**
     * Reads the date in the China locale and loads wheel data here; wheel positions are set later
     * by the posted UPDATE_WHEEL, after the data are in place.
     */
    public void setDate(long date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(date);

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        mWheelYear.setData(getYearData());
        mWheelMonth.setData(getMonthData());

        // The day list fits the month of the given date, e.g. 29 entries for February of a leap
        // year.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setData(getDayData(maxDay));

        mHandler.sendEmptyMessage(UPDATE_TITLE_MSG);
        mHandler.sendEmptyMessage(UPDATE_WHEEL);

    }

    private void updateWheel() {
        // Wheel indices are derived from the fields: year minus START_YEAR, month as is, and day
        // minus 1.
        mWheelYear.setDefault(mYear - START_YEAR);
        mWheelMonth.setDefault(mMonth);
        mWheelDay.setDefault(mDay - 1);
    }

    private CopyOnWriteArrayList<String> getYearData() {
        CopyOnWriteArrayList<String> result = new CopyOnWriteArrayList<>();

        for (int i = START_YEAR; i <= END_YEAR; i++) {
            result.add("" + i);
        }

        return result;
    }

    private CopyOnWriteArrayList<String> getMonthData() {
        CopyOnWriteArrayList<String> result = new CopyOnWriteArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Twelve labels matching month positions 0 to 11.
            result.add(i + "月");
        }

        return result;
    }

    private CopyOnWriteArrayList<String> getDayData(int maxDay) {
        CopyOnWriteArrayList<String> result = new CopyOnWriteArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            result.add(i + "日");
        }

        return result;
    }

    /**
     * Static, so the handler holds no implicit reference to the picker, and the WeakReference lets
     * the view be collected while messages are pending.
     */
    static class MyHandler extends Handler {

        WeakReference<WLTimePicker> wrTimePicker;

        MyHandler(WLTimePicker timePicker) {
            wrTimePicker = new WeakReference<>(timePicker);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WLTimePicker timePicker = wrTimePicker.get();

            switch (msg.what) {
                case WLTimePicker.UPDATE_WHEEL:
                    timePicker.updateWheel();
                    break;
                case WLTimePicker.UPDATE_UpdateDay_MSG:
                    // Uses mMonth as it stands when the message is handled, not when it was sent.
                    timePicker.updateDay(timePicker.mMonth);
                    break;
            }
        }
    }
}
