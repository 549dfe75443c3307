package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;

import com.valtefen.xsoft.x6.entity.BaseUser;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The columns every table of people (USER, FRIEND, EMPLOYEE, BUSINESS_EMPLOYEE) stores for the
 * BaseUser fields, in this order: UID, NAME, NICKNAME, LOGO, GENDER, EM_USERNAME, PHONE, EMAIL,
 * CITY, BIRTHDAY, ACTIVATED, PINYIN, IS_CONTACT, TYPE. Each DAO lists them in its Properties at
 * the same ordinals.
 */
final class BaseUserColumns {

    static final int COUNT = 14;

    private BaseUserColumns() {
    }

    /**
     * Column definitions for CREATE TABLE; uidConstraint follows the UID type, e.g. "PRIMARY KEY".
     */
    static String definitions(String uidConstraint) {
        return "\"UID\" INTEGER " + uidConstraint + "," +
                "\"NAME\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"LOGO\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"EM_USERNAME\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"CITY\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"ACTIVATED\" INTEGER NOT NULL," +
                "\"PINYIN\" TEXT," +
                "\"IS_CONTACT\" INTEGER NOT NULL," +
                "\"TYPE\" INTEGER NOT NULL";
    }

    /**
     * @param first 1-based index of the UID column in the statement
     */
    static void bind(DatabaseStatement stmt, int first, BaseUser user) {
        stmt.bindLong(first, user.getUid());
        bindString(stmt, first + 1, user.getName());
        bindString(stmt, first + 2, user.getNickname());
        bindString(stmt, first + 3, user.getLogo());
        bindString(stmt, first + 4, user.getGender());
        bindString(stmt, first + 5, user.getEmUsername());
        bindString(stmt, first + 6, user.getPhone());
        bindString(stmt, first + 7, user.getEmail());
        bindString(stmt, first + 8, user.getCity());
        bindString(stmt, first + 9, user.getBirthday());
        stmt.bindLong(first + 10, user.getActivated());
        bindString(stmt, first + 11, user.getPinyin());
        stmt.bindLong(first + 12, user.getIsContact());
        stmt.bindLong(first + 13, user.getType());
    }

    /**
     * @param offset cursor index of the UID column
     */
    static void read(Cursor cursor, int offset, BaseUser user) {
        user.setUid(cursor.isNull(offset) ? 0 : cursor.getLong(offset));
        user.setName(readString(cursor, offset + 1));
        user.setNickname(readString(cursor, offset + 2));
        user.setLogo(readString(cursor, offset + 3));
        user.setGender(readString(cursor, offset + 4));
        user.setEmUsername(readString(cursor, offset + 5));
        user.setPhone(readString(cursor, offset + 6));
        user.setEmail(readString(cursor, offset + 7));
        user.setCity(readString(cursor, offset + 8));
        user.setBirthday(readString(cursor, offset + 9));
        user.setActivated(cursor.getInt(offset + 10));
        user.setPinyin(readString(cursor, offset + 11));
        user.setIsContact(cursor.getInt(offset + 12));
        user.setType(cursor.getInt(offset + 13));
    }

    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
