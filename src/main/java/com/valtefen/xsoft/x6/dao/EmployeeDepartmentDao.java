/*
 * Maps EmployeeDepartment entities, each an id and a name, to the EMPLOYEE_DEPARTMENT table.
 * Entities are built whole from a cursor row by the two-argument readEntity. Filling an existing
 * entity throws an exception, and the row id from an insert is not written back into the entity.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.EmployeeDepartment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMPLOYEE_DEPARTMENT" of the per-user database: departments employees belong to.
 */
public class EmployeeDepartmentDao extends AbstractDao<EmployeeDepartment, Long> {

    public static final String TABLENAME = "EMPLOYEE_DEPARTMENT";

    /**
     * Properties of entity EmployeeDepartment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored in _id, the row id alias of an INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public EmployeeDepartmentDao(DaoConfig config) {
        super(config);
    }

    public EmployeeDepartmentDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is cursor column 0 and NAME is column 1, matching bind indexes 1 and 2.
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_DEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_DEPARTMENT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmployeeDepartment entity) {
        stmt.clearBindings();
        // The id is always bound, so the row keeps the entity's own id.
        stmt.bindLong(1, entity.getId());
        BaseUserColumns.bindString(stmt, 2, entity.getName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmployeeDepartment entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public EmployeeDepartment readEntity(Cursor cursor, int offset) {
        // Uses the two-value constructor, the only read path this DAO supports.
        return new EmployeeDepartment( //
                cursor.getLong(offset + 0), // id
                BaseUserColumns.readString(cursor, offset + 1) // name
        );
    }

    @Override
    public void readEntity(Cursor cursor, EmployeeDepartment entity, int offset) {
        // Any call that fills an existing entity from a cursor ends in this exception.
        throw new UnsupportedOperationException("EmployeeDepartment is read whole by readEntity(Cursor, int)");
    }

    @Override
    protected final Long updateKeyAfterInsert(EmployeeDepartment entity, long rowId) {
        // Returns the row id, which for this INTEGER PRIMARY KEY table equals the bound id, and
        // leaves the entity untouched.
        return rowId;
    }

    @Override
    public Long getKey(EmployeeDepartment entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmployeeDepartment entity) {
        // The id is a primitive long, so every entity counts as keyed.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
