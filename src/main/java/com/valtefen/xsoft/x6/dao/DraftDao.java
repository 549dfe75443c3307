/*
 * Maps Draft entities to the DRAFT table, one row per chat. Unlike the numeric-key DAOs here, the
 * key is a text column, so the row id SQLite returns on insert is not the key.
 * updateKeyAfterInsert therefore ignores that row id, and hasKey depends on emId being set. All
 * six columns are text, bound and read in one fixed order, 0 to 5, which must match createTable.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.Draft;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRAFT" of the per-user database: the unsent text of each chat and the last
 * @-mention in it, keyed by the chat's Hyphenate id (user name or group id).
 */
public class DraftDao extends AbstractDao<Draft, String> {

    public static final String TABLENAME = "DRAFT";

    /**
     * Properties of entity Draft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is TEXT PRIMARY KEY NOT NULL, so a row can only be stored with a non-null
         * emId.
         */
        public final static Property EmId = new Property(0, String.class, "emId", true, "EM_ID");
        public final static Property Draft = new Property(1, String.class, "draft", false, "DRAFT");
        public final static Property AlertId = new Property(2, String.class, "alertId", false, "ALERT_ID");
        public final static Property AlertName = new Property(3, String.class, "alertName", false, "ALERT_NAME");
        public final static Property MsgId = new Property(4, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgStr = new Property(5, String.class, "msgStr", false, "MSG_STR");
    }

    public DraftDao(DaoConfig config) {
        super(config);
    }

    public DraftDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is kept instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT\" (" + //
                "\"EM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: emId
                "\"DRAFT\" TEXT," + // 1: draft
                "\"ALERT_ID\" TEXT," + // 2: alertId
                "\"ALERT_NAME\" TEXT," + // 3: alertName
                "\"MSG_ID\" TEXT," + // 4: msgId
                "\"MSG_STR\" TEXT);"); // 5: msgStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Draft entity) {
        stmt.clearBindings();
        // The key binds at index 1, one higher than its cursor offset 0 in readEntity; every other
        // column keeps that same shift of one.
        BaseUserColumns.bindString(stmt, 1, entity.getEmId());
        BaseUserColumns.bindString(stmt, 2, entity.getDraft());
        BaseUserColumns.bindString(stmt, 3, entity.getAlertId());
        BaseUserColumns.bindString(stmt, 4, entity.getAlertName());
        BaseUserColumns.bindString(stmt, 5, entity.getMsgId());
        BaseUserColumns.bindString(stmt, 6, entity.getMsgStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Draft entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Draft readEntity(Cursor cursor, int offset) {
        // The key is read with plain getString because its column is NOT NULL. The other five
        // columns may hold NULL and are read through BaseUserColumns.readString.
        return new Draft( //
                cursor.getString(offset + 0), // emId
                BaseUserColumns.readString(cursor, offset + 1), // draft
                BaseUserColumns.readString(cursor, offset + 2), // alertId
                BaseUserColumns.readString(cursor, offset + 3), // alertName
                BaseUserColumns.readString(cursor, offset + 4), // msgId
                BaseUserColumns.readString(cursor, offset + 5) // msgStr
        );
    }

    @Override
    public void readEntity(Cursor cursor, Draft entity, int offset) {
        // Fills an existing entity in the same offset order as the constructor call above.
        entity.setEmId(cursor.getString(offset + 0));
        entity.setDraft(BaseUserColumns.readString(cursor, offset + 1));
        entity.setAlertId(BaseUserColumns.readString(cursor, offset + 2));
        entity.setAlertName(BaseUserColumns.readString(cursor, offset + 3));
        entity.setMsgId(BaseUserColumns.readString(cursor, offset + 4));
        entity.setMsgStr(BaseUserColumns.readString(cursor, offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(Draft entity, long rowId) {
        // With a text primary key the SQLite row id is not the key, so the method returns the emId
        // the entity already holds.
        return entity.getEmId();
    }

    @Override
    public String getKey(Draft entity) {
        if (entity != null) {
            return entity.getEmId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Draft entity) {
        // A draft without an emId has no key. Unlike getKey, this calls getEmId on the entity
        // directly, so the entity must not be null.
        return entity.getEmId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
