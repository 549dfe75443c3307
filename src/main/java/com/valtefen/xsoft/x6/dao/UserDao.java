/*
 * Maps User entities to the USER table for greenDAO. createTable and Properties describe 21
 * columns, and BaseUserColumns supplies the first 14 of them. bindValues and readEntity move
 * values between a User and those columns in the same order: a statement position is the column
 * index plus 1, and a cursor read is at offset plus the column index. getLoginUser loads the row
 * whose uid AppPreference holds.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.valtefen.xsoft.x6.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER" of the app database: the users that have logged in on this device, keyed
 * by uid. The companies and the guide steps of the login reply are not stored.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * In each Property, the first argument is the column's ordinal and must equal its position
         * in createTable and its cursor offset in readEntity. Only Uid passes true, which makes it
         * the primary key.
         */
        public final static Property Uid = new Property(0, long.class, "uid", true, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property EmUsername = new Property(5, String.class, "emUsername", false, "EM_USERNAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Activated = new Property(10, int.class, "activated", false, "ACTIVATED");
        public final static Property Pinyin = new Property(11, String.class, "pinyin", false, "PINYIN");
        public final static Property IsContact = new Property(12, int.class, "isContact", false, "IS_CONTACT");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property Password = new Property(14, String.class, "password", false, "PASSWORD");
        public final static Property EmPassword = new Property(15, String.class, "emPassword", false, "EM_PASSWORD");
        public final static Property LoginTime = new Property(16, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property Position = new Property(17, String.class, "position", false, "POSITION");
        public final static Property DeviceLockStatus = new Property(18, int.class, "deviceLockStatus", false, "DEVICE_LOCK_STATUS");
        public final static Property EmployeeName = new Property(19, String.class, "employeeName", false, "EMPLOYEE_NAME");
        public final static Property Deadline = new Property(20, long.class, "deadline", false, "DEADLINE");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a USER table that already exists is left as it is instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                BaseUserColumns.definitions("PRIMARY KEY") + "," + // 0-13: BaseUser
                "\"PASSWORD\" TEXT," + // 14: password
                "\"EM_PASSWORD\" TEXT," + // 15: emPassword
                "\"LOGIN_TIME\" TEXT," + // 16: loginTime
                "\"POSITION\" TEXT," + // 17: position
                "\"DEVICE_LOCK_STATUS\" INTEGER NOT NULL," + // 18: deviceLockStatus
                "\"EMPLOYEE_NAME\" TEXT," + // 19: employeeName
                "\"DEADLINE\" INTEGER NOT NULL);"); // 20: deadline
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    /**
     * The user whose id AppPreference holds as the login user id, or null when that user was never
     * stored.
     */
    public User getLoginUser() {
        return load(AppPreference.getInstance().getLoginUserId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // greenDAO reuses compiled statements for many entities. Clearing them first means any
        // position left unbound holds NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Binds positions 1 to 14, the shared columns 0 to 13, which is why the fields of this
        // class start at position 15.
        BaseUserColumns.bind(stmt, 1, entity);
        BaseUserColumns.bindString(stmt, 15, entity.getPassword());
        BaseUserColumns.bindString(stmt, 16, entity.getEmPassword());
        BaseUserColumns.bindString(stmt, 17, entity.getLoginTime());
        BaseUserColumns.bindString(stmt, 18, entity.getPosition());
        // The int and long fields map to NOT NULL columns, so they are always bound directly with
        // bindLong.
        stmt.bindLong(19, entity.getDeviceLockStatus());
        BaseUserColumns.bindString(stmt, 20, entity.getEmployeeName());
        stmt.bindLong(21, entity.getDeadline());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // The SQLiteStatement overload wraps the statement, so both overloads share the one
        // binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at the given offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills the fields from offset to offset+13. The reads below go on from offset+14, so a
        // row read at offset 5 takes its password from cursor column 19.
        BaseUserColumns.read(cursor, offset, entity);
        entity.setPassword(BaseUserColumns.readString(cursor, offset + 14));
        entity.setEmPassword(BaseUserColumns.readString(cursor, offset + 15));
        entity.setLoginTime(BaseUserColumns.readString(cursor, offset + 16));
        entity.setPosition(BaseUserColumns.readString(cursor, offset + 17));
        entity.setDeviceLockStatus(cursor.getInt(offset + 18));
        entity.setEmployeeName(BaseUserColumns.readString(cursor, offset + 19));
        entity.setDeadline(cursor.getLong(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the SQLite row id back into uid, so that after an insert the entity carries the
        // key of its row.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // uid is a long, so every User counts as having a key. greenDAO therefore updates and
        // deletes by whatever uid holds, including 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO change the entity itself, such as writing the key back
        // through updateKeyAfterInsert after an insert.
        return true;
    }
}
