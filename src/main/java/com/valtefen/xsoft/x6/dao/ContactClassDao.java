/*
 * Stores the login user's contact classes in CONTACTS_CLASS: one row per class id, with its name
 * and contact count. createOrUpdate writes a fetched list in one transaction, replacing rows by
 * id. reduceChildCount adjusts one stored count in place with a load followed by an update. A NULL
 * count column reads as 0, so callers always get a number.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_CLASS" of the per-user database: the login user's contact classes
 * (friend groups) with their contact counts.
 */
public class ContactClassDao extends AbstractDao<ContactsClass, Long> {

    public static final String TABLENAME = "CONTACTS_CLASS";

    /**
     * Properties of entity ContactsClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names follow the entity fields: CLASSID maps to id, CLASSNAME to name and NUM
         * to childCount.
         */
        public final static Property Classid = new Property(0, Long.class, "id", true, "CLASSID");
        public final static Property Classname = new Property(1, String.class, "name", false, "CLASSNAME");
        public final static Property Num = new Property(2, Integer.class, "childCount", false, "NUM");
    }

    public ContactClassDao(DaoConfig config) {
        super(config);
    }

    public ContactClassDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_CLASS\" (" + //
                "\"CLASSID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASSNAME\" TEXT," + // 1: name
                "\"NUM\" INTEGER);"); // 2: childCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_CLASS\"");
    }

    /**
     * Stores the classes, replacing rows with the same id, in one transaction.
     */
    public void createOrUpdate(List<ContactsClass> classes) {
        // A null list is ignored and leaves the table as it was.
        if (classes != null) {
            insertOrReplaceInTx(classes);
        }
    }

    /**
     * One contact fewer in the class, e.g. after a contact was deleted.
     */
    public void reduceChildCount(long classId) {
        ContactsClass contactsClass = load(classId);
        // A missing class or a count already at 0 is left alone, so the count never goes negative;
        // a class with 3 contacts goes to 2.
        if (contactsClass != null && contactsClass.getChildCount() > 0) {
            contactsClass.setChildCount(contactsClass.getChildCount() - 1);
            // update writes the row by its key, the class id loaded above.
            update(contactsClass);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsClass entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        BaseUserColumns.bindString(stmt, 2, entity.getName());
        // The count is always bound, so a row written here never has a NULL NUM.
        stmt.bindLong(3, entity.getChildCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsClass entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ContactsClass readEntity(Cursor cursor, int offset) {
        return new ContactsClass( //
                cursor.getLong(offset + 0), // id
                BaseUserColumns.readString(cursor, offset + 1), // name
                cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2) // childCount
        );
    }

    @Override
    public void readEntity(Cursor cursor, ContactsClass entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(BaseUserColumns.readString(cursor, offset + 1));
        entity.setChildCount(cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactsClass entity, long rowId) {
        // CLASSID is INTEGER PRIMARY KEY, so the SQLite row id is the class id, and the entity
        // takes it back after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactsClass entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsClass entity) {
        // Every class is reported as keyed, whatever its id.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
