package com.valtefen.xsoft.x6.dao;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.features.crm.presenter.PhoneRecordsPresenter;

import java.util.Date;

/**
 * Completes the dialled customer calls from the phone's call log and uploads them.
 */
public class PhoneRecordsDBUtil {

    private static final String TAG = "PhoneRecordsDBUtil";

    private PhoneRecordsDBUtil() {
    }

    /**
     * For each call not uploaded yet: takes the first call to its number in the call log since it
     * was dialled (start, duration, type, name), stores that, and uploads the call; the upload
     * reply marks the row uploaded. Calls not in the call log yet wait for the next run.
     */
    public static void updateNotCompleteDataThenUpload(Context context) {
        PhoneRecordsDao dao = new PhoneRecordsDao(context);
        for (PhoneRecords records : dao.queryNotUploadedData()) {
            if (records.getDateLong() == 0) {
                if (!readCallLog(context, records)) {
                    continue;
                }
                dao.updateNotUploadData(records);
            }
            Date start = new Date(records.getDateLong());
            Date end = new Date(records.getDateLong() + records.getDuration() * 1000L);
            new PhoneRecordsPresenter().addCustomerPhoneRecord(records.getCustomerId(), records.getDuration(),
                    start, end, records.getIsOrder() == 1);
        }
    }

    private static boolean readCallLog(Context context, PhoneRecords records) {
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION,
                CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection,
                    CallLog.Calls.DATE + " >= ?", new String[]{String.valueOf(records.getCallTime())},
                    CallLog.Calls.DATE + " ASC");
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read the call log", e);
            return false;
        }
        if (cursor == null) {
            return false;
        }
        try {
            while (cursor.moveToNext()) {
                if (PhoneNumberUtils.compare(cursor.getString(0), records.getNumber())) {
                    records.setDateLong(cursor.getLong(1));
                    records.setDuration(cursor.getInt(2));
                    records.setType(cursor.getInt(3));
                    records.setName(cursor.getString(4));
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
