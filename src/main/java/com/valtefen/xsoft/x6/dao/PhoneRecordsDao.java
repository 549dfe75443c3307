/*
 * Stores dialled calls in one SQLite table through SQLiteOpenHelper. insert adds a row,
 * queryNotUploadedData lists the rows with UPLOADED 0, oldest call time first, and
 * updateNotUploadData rewrites a row found by customer id and call time. Every write goes through
 * toValues, so its column names must match onCreate and the reads in queryNotUploadedData. Each
 * method opens the database and closes it before it returns, so no connection stays open between
 * calls.
 */
package com.valtefen.xsoft.x6.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtefen.xsoft.x6.entity.PhoneRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls dialled to customers from the app, kept until they are uploaded. A row is known by
 * its customer and the time the call was started from the app (callTime).
 */
public class PhoneRecordsDao extends SQLiteOpenHelper {

    /**
     * Changing this name starts a new, empty database file. The rows in the old file are not
     * carried over.
     */
    private static final String DB_NAME = "phone_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "PHONE_RECORDS";

    public PhoneRecordsDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DATE_LONG, DURATION and TYPE are NOT NULL, so a newly dialled row has to carry values
        // for them, such as 0. PhoneRecordsDBUtil reads a DATE_LONG of 0 as "not yet filled from
        // the call log".
        db.execSQL("CREATE TABLE " + TABLE + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NAME TEXT," +
                "NUMBER TEXT," +
                "DATE_LONG INTEGER NOT NULL," +
                "DURATION INTEGER NOT NULL," +
                "TYPE INTEGER NOT NULL," +
                "CALL_TIME INTEGER NOT NULL," +
                "UPLOADED INTEGER NOT NULL," +
                "IS_ORDER INTEGER NOT NULL," +
                "CUSTOMER_ID INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(PhoneRecords records) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.insert(TABLE, null, toValues(records));
        } finally {
            db.close();
        }
    }

    public List<PhoneRecords> queryNotUploadedData() {
        List<PhoneRecords> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // A null column list returns all columns, so the reads below find each column by name. The
        // selection argument is bound as the text "0", and SQLite converts it to an integer
        // because UPLOADED has INTEGER affinity. The rows are sorted by CALL_TIME ascending, so
        // the oldest dialled call comes first.
        Cursor cursor = db.query(TABLE, null, "UPLOADED = ?", new String[]{"0"}, null, null, "CALL_TIME");
        try {
            while (cursor.moveToNext()) {
                // Each column is looked up by name, so reordering the columns in onCreate does not
                // matter here. A renamed column makes getColumnIndexOrThrow throw
                // IllegalArgumentException.
                list.add(new PhoneRecords(
                        cursor.getString(cursor.getColumnIndexOrThrow("NAME")),
                        cursor.getString(cursor.getColumnIndexOrThrow("NUMBER")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("DATE_LONG")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("DURATION")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("TYPE")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("CALL_TIME")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("UPLOADED")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("IS_ORDER")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("CUSTOMER_ID"))));
            }
        } finally {
            // The cursor is closed before its database, and both are closed even when a read
            // throws.
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Writes the record back over the row of the same customer and call time.
     */
    public void updateNotUploadData(PhoneRecords records) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // All columns are rewritten, including the key columns with their own values. Every
            // row that matches both keys is changed, and when none matches nothing happens and
            // nothing is thrown.
            db.update(TABLE, toValues(records), "CUSTOMER_ID = ? AND CALL_TIME = ?",
                    new String[]{String.valueOf(records.getCustomerId()), String.valueOf(records.getCallTime())});
        } finally {
            db.close();
        }
    }

    /**
     * This is the one mapping from a record to columns, shared by insert and update. _id is left
     * out, so SQLite assigns it on insert and an update never changes it.
     */
    private static ContentValues toValues(PhoneRecords records) {
        ContentValues values = new ContentValues();
        values.put("NAME", records.getName());
        values.put("NUMBER", records.getNumber());
        values.put("DATE_LONG", records.getDateLong());
        values.put("DURATION", records.getDuration());
        values.put("TYPE", records.getType());
        values.put("CALL_TIME", records.getCallTime());
        values.put("UPLOADED", records.getUploaded());
        values.put("IS_ORDER", records.getIsOrder());
        values.put("CUSTOMER_ID", records.getCustomerId());
        return values;
    }
}
