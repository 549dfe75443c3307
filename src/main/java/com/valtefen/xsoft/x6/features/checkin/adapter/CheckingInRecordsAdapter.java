/*
 * Fills a ListView with one attendance record per row. Each row shows clock-in and clock-out
 * status labels, their times, their dates with a weekday, remarks and two nine-cell picture grids.
 * getView reuses a data-binding object stored in the row's tag, rebinds every field on each call,
 * and builds fresh grid adapters from image strings parsed by CheckInFragment.getPicList. Tapping
 * a picture serialises that grid's data to JSON with Gson and opens the preview activity at that
 * position. getSignState maps numeric status codes to labels, and getWeekByDateStr turns a
 * yyyy-MM-dd string into a weekday name.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCheckingInRecordsBinding;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckInFragment;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicImagesGridAdapter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PreviewDynamicImagesActivity;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.android.common.widget.NineGridLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckingInRecordsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and never copied here, so changes made through this adapter or by the
     * caller are seen on both sides.
     */
    private List<Attendance> mList;

    public CheckingInRecordsAdapter(Context context, List<Attendance> list) {
        this.context = context;
        this.mList = list;
    }

    public void clear() {
        if (mList != null && mList.size() > 0) {
            // Removes every element of the shared list in place. It does not call
            // notifyDataSetChanged, so the view is not refreshed by this call.
            mList.removeAll(mList);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListCheckingInRecordsBinding binding;
        // A new row is inflated only when no recycled view is supplied. Its binding is stored as
        // the tag so later calls can fetch it without inflating again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.list_checking_in_records, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListCheckingInRecordsBinding) convertView.getTag();
        }
        final Attendance attendance = mList.get(position);
        binding.tvSignUpState.setText(getSignState(attendance.getToWorkStatus()));
        binding.tvSignOutState.setText(getSignState(attendance.getOffWorkStatus()));
        // The status texts are set by hand from getSignState, while the rest of the layout reads
        // the bound attendance object.
        binding.setAttendance(attendance);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        CharSequence toWorkTimeStr = DateUtil.getDateString("HH:mm", attendance.getToWorkTime());
        CharSequence offWorkTimeStr = DateUtil.getDateString("HH:mm", attendance.getOffWorkTime());

        // A missing time clears the label, which matters because a recycled row may still show the
        // previous record's time.
        if (attendance.getToWorkTime() != null) {
            binding.tvSignUpTime.setText(toWorkTimeStr);
        } else {
            binding.tvSignUpTime.setText("");
        }
        if (attendance.getOffWorkTime() != null) {
            binding.tvSignOutTime.setText(offWorkTimeStr);
        } else {
            binding.tvSignOutTime.setText("");
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted back to yyyy-MM-dd so getWeekByDateStr can read year, month and
        // day at fixed offsets. Leading spaces separate the date and the weekday in the label.
        if (attendance.getToWorkTime() != null && !attendance.getToWorkTime().equals("")) {
            String toWorkDataStr = sdf2.format(DateUtil.getDate(attendance.getToWorkTime()));
            String toWorkWeekStr = getWeekByDateStr(toWorkDataStr);
            binding.tvToWorkDate.setText("  " + toWorkDataStr + "  " + toWorkWeekStr);
        } else {
            binding.tvToWorkDate.setText("");
        }
        if (attendance.getOffWorkTime() != null && !attendance.getOffWorkTime().equals("")) {
            String offWorkDataStr = sdf2.format(DateUtil.getDate(attendance.getOffWorkTime()));
            String offWorkWeekStr = getWeekByDateStr(offWorkDataStr);
            binding.tvOffWorkDate.setText("  " + offWorkDataStr + "  " + offWorkWeekStr);
        } else {
            binding.tvOffWorkDate.setText("");
        }
        binding.tvCheckInRemark.setText(attendance.getGo_work_card_comments());
        binding.tvCheckOutRemark.setText(attendance.getOff_work_card_comments());
        //签到图片
        DynamicImagesGridAdapter finInAdpter = null;
        // A grid shows pictures only when the image string yields at least one; otherwise it gets
        // an empty adapter.
        if (!TextUtils.isEmpty(attendance.getGo_work_card_imgs())) {
            ArrayList<Object> list = CheckInFragment.getPicList(attendance.getGo_work_card_imgs());
            if (list.size() > 0) {
                finInAdpter = new DynamicImagesGridAdapter(context, list);
                binding.listViewCheckIn.setAdapter(finInAdpter);
            }
        }
        // Every bind sets some adapter on the grid, so a recycled grid never keeps the previous
        // row's pictures.
        if (finInAdpter == null) {
            finInAdpter = new DynamicImagesGridAdapter(context, new ArrayList<Object>());
            binding.listViewCheckIn.setAdapter(finInAdpter);
        }

        DynamicImagesGridAdapter finOutAdapter = null;
        if (!TextUtils.isEmpty(attendance.getOff_work_card_imgs())) {
            ArrayList<Object> list = CheckInFragment.getPicList(attendance.getOff_work_card_imgs());
            if (list.size() > 0) {
                finOutAdapter = new DynamicImagesGridAdapter(context, list);
                binding.listViewCheckOut.setAdapter(finOutAdapter);
            }
        }
        if (finOutAdapter == null) {
            finOutAdapter = new DynamicImagesGridAdapter(context, new ArrayList<Object>());
            binding.listViewCheckOut.setAdapter(finOutAdapter);
        }
        // A final copy is needed because finInAdpter is reassigned above, and an anonymous
        // listener may only capture effectively final locals.
        final DynamicImagesGridAdapter finInAdpter1 = finInAdpter;
        binding.listViewCheckIn.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout parent, View view, int position) {
                ArrayList<Object> imagesData = finInAdpter1.getData();
                // The image list is passed as a JSON string rather than as objects, together with
                // the tapped cell index.
                Intent intent = PreviewDynamicImagesActivity.newIntent(context, new Gson().toJson(imagesData), position);
                context.startActivity(intent);
            }
        });
        final DynamicImagesGridAdapter finOutAdapter1 = finOutAdapter;
        binding.listViewCheckOut.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout parent, View view, int position) {
                ArrayList<Object> imagesData = finOutAdapter1.getData();
                Intent intent = PreviewDynamicImagesActivity.newIntent(context, new Gson().toJson(imagesData), position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private String getSignState(String state) {
        String signState = "";
        // An empty or null state returns an empty label. A non-numeric state makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(state)) return "";

        int stateTmp = Integer.parseInt(state);
        // 0 means normal, 1 late, 2 left early and -1 not clocked in. Any other code matches no
        // case and yields an empty label.
        switch (stateTmp) {
            case 0:
                signState = "正常";
                break;
            case 1:
                signState = "迟到";
                break;
            case 2:
                signState = "早退";
                break;
            case -1:
                signState = "未打卡";
                break;
        }
        return signState;
    }

    public static String getWeekByDateStr(String dateStr) {
        // Expects yyyy-MM-dd with zero-padded fields: characters 0 to 3 are the year, 5 and 6 the
        // month, and 8 and 9 the day. A shorter string throws StringIndexOutOfBoundsException.
        int year = Integer.parseInt(dateStr.substring(0, 4));
        int month = Integer.parseInt(dateStr.substring(5, 7));
        int day = Integer.parseInt(dateStr.substring(8, 10));

        // Starts from the current moment and overwrites only the date fields, so the time of day
        // does not affect the weekday.
        Calendar c = Calendar.getInstance();
        String week = "";
        c.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so a month string of 03 is stored as 2, which is
        // Calendar.MARCH.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, day);
        int weekint = c.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case maps to the
        // matching weekday name.
        switch (weekint) {
            case 1:
                week = "星期天";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

}
