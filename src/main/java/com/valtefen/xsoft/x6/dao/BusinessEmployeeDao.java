/*
 * Keeps one employee record per company for the login user in BUSINESS_EMPLOYEE, keyed by business
 * id, so a company id looks up its row directly. The business id and the employee's own id take
 * the first two columns. EmployeeColumns supplies the rest, both when creating the table and when
 * binding and reading rows, and the Properties ordinals follow that same order.
 * BusinessDao.clearAndCreate writes the rows, and queryByBusinessId reads them one company at a
 * time.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.Employee;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUSINESS_EMPLOYEE" of the per-user database: the login user's own employee record in each company, keyed by business id. BusinessDao.clearAndCreate fills it.
 */
public class BusinessEmployeeDao extends AbstractDao<Employee, Long> {

    public static final String TABLENAME = "BUSINESS_EMPLOYEE";

    /**
     * Properties of entity Employee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The business id is the primary key, so insertOrReplace with a second employee for the
         * same company replaces the first.
         */
        public final static Property BusinessId = new Property(0, long.class, "businessId", true, "BUSINESS_ID");
        /**
         * The entity's id field is the employee id, stored in a plain column; it is not the key
         * here.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "EMPLOYEE_ID");
        public final static Property DepartmentId = new Property(2, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property DepartmentCode = new Property(3, String.class, "departmentCode", false, "DEPARTMENT_CODE");
        public final static Property Position = new Property(4, String.class, "position", false, "POSITION");
        public final static Property Department = new Property(5, String.class, "department", false, "DEPARTMENT");
        /**
         * Ordinals 6 to 19 are the fourteen BaseUser columns, in BaseUserColumns order from UID to
         * TYPE.
         */
        public final static Property Uid = new Property(6, long.class, "uid", false, "UID");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(8, String.class, "nickname", false, "NICKNAME");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property Gender = new Property(10, String.class, "gender", false, "GENDER");
        public final static Property EmUsername = new Property(11, String.class, "emUsername", false, "EM_USERNAME");
        public final static Property Phone = new Property(12, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(13, String.class, "email", false, "EMAIL");
        public final static Property City = new Property(14, String.class, "city", false, "CITY");
        public final static Property Birthday = new Property(15, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Activated = new Property(16, int.class, "activated", false, "ACTIVATED");
        public final static Property Pinyin = new Property(17, String.class, "pinyin", false, "PINYIN");
        public final static Property IsContact = new Property(18, int.class, "isContact", false, "IS_CONTACT");
        public final static Property Type = new Property(19, int.class, "type", false, "TYPE");
    }

    public BusinessEmployeeDao(DaoConfig config) {
        super(config);
    }

    public BusinessEmployeeDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_EMPLOYEE\" (" + //
                "\"BUSINESS_ID\" INTEGER PRIMARY KEY ," + // 0: businessId
                "\"EMPLOYEE_ID\" INTEGER NOT NULL," + // 1: id
                EmployeeColumns.definitions() + ");"); // 2-19
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_EMPLOYEE\"");
    }

    /**
     * The login user's employee record in that company, or null.
     */
    public Employee queryByBusinessId(long businessId) {
        // load looks up by primary key, which is the business id, and returns null when no row
        // exists.
        return load(businessId);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Employee entity) {
        // Clears every parameter first, so values from an earlier bind on this reused statement
        // cannot reach this row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBusinessId());
        stmt.bindLong(2, entity.getId());
        // Statement indices are 1-based: index 3 is property ordinal 2, DepartmentId, where the
        // EmployeeColumns block starts.
        EmployeeColumns.bind(stmt, 3, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Employee entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is BUSINESS_ID, the key column.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Employee readEntity(Cursor cursor, int offset) {
        Employee entity = new Employee();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Employee entity, int offset) {
        entity.setBusinessId(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        // Cursor offsets are 0-based, so the remaining columns start two past the key and the
        // employee id.
        EmployeeColumns.read(cursor, offset + 2, entity);
    }

    @Override
    protected final Long updateKeyAfterInsert(Employee entity, long rowId) {
        // BUSINESS_ID is INTEGER PRIMARY KEY, so the row id is the business id that was bound, and
        // writing it back keeps the entity in step with the row.
        entity.setBusinessId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Employee entity) {
        if (entity != null) {
            return entity.getBusinessId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Employee entity) {
        // Every Employee is reported as keyed, whatever its business id.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
