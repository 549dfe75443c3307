/*
 * Defines, binds and reads the column block that both employee tables share. It keeps the SQL
 * definitions, the 1-based bind indexes and the 0-based cursor offsets in one order. The caller
 * passes in where the block starts.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;

import com.valtefen.xsoft.x6.entity.contacts.Employee;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The columns EMPLOYEE and BUSINESS_EMPLOYEE store after their two id columns: DEPARTMENT_ID,
 * DEPARTMENT_CODE, POSITION, DEPARTMENT, then the BaseUser columns.
 */
final class EmployeeColumns {

    /**
     * The size of the block that definitions() produces: these four columns plus the BaseUser
     * block.
     */
    static final int COUNT = 4 + BaseUserColumns.COUNT;

    private EmployeeColumns() {
    }

    static String definitions() {
        return "\"DEPARTMENT_ID\" INTEGER NOT NULL," +
                "\"DEPARTMENT_CODE\" TEXT," +
                "\"POSITION\" TEXT," +
                "\"DEPARTMENT\" TEXT," +
                BaseUserColumns.definitions("NOT NULL");
    }

    /**
     * first is a 1-based statement index. EmployeeDao passes 3, so DEPARTMENT_ID binds at 3 and
     * the BaseUser block starts at 7.
     */
    static void bind(DatabaseStatement stmt, int first, Employee employee) {
        stmt.bindLong(first, employee.getDepartmentId());
        BaseUserColumns.bindString(stmt, first + 1, employee.getDepartmentCode());
        BaseUserColumns.bindString(stmt, first + 2, employee.getPosition());
        BaseUserColumns.bindString(stmt, first + 3, employee.getDepartment());
        BaseUserColumns.bind(stmt, first + 4, employee);
    }

    /**
     * offset is the 0-based cursor column of DEPARTMENT_ID, one less than the matching bind index.
     */
    static void read(Cursor cursor, int offset, Employee employee) {
        employee.setDepartmentId(cursor.getLong(offset));
        employee.setDepartmentCode(BaseUserColumns.readString(cursor, offset + 1));
        employee.setPosition(BaseUserColumns.readString(cursor, offset + 2));
        employee.setDepartment(BaseUserColumns.readString(cursor, offset + 3));
        BaseUserColumns.read(cursor, offset + 4, employee);
    }
}
