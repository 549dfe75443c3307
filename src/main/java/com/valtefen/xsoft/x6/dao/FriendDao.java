/*
 * Maps Friend entities to the FRIEND table, whose key is the uid column of the BaseUser block,
 * followed by CLASS_ID. createOrUpdate replaces the contacts of each given class inside one
 * transaction. It deletes the class's rows, collects its contacts tagged with the class id, then
 * inserts or replaces them all by uid. queryByClassId reads one class back sorted by pinyin.
 * Cursor offsets 0 to 13 belong to the BaseUser block and 14 to CLASS_ID, matching bind indexes 1
 * to 14 and 15.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Friend;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND" of the per-user database: personal contacts, keyed by uid, each under
 * the contact class (CLASS_ID) it belongs to.
 */
public class FriendDao extends AbstractDao<Friend, Long> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is both the key and the first BaseUser column, so the table holds one row per uid,
         * whatever class that contact is in.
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
        public final static Property ClassId = new Property(14, long.class, "classId", false, "CLASS_ID");
    }

    public FriendDao(DaoConfig config) {
        super(config);
    }

    public FriendDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The BaseUser block gets PRIMARY KEY here, where EmployeeColumns passes NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" + //
                BaseUserColumns.definitions("PRIMARY KEY") + "," + // 0-13: BaseUser
                "\"CLASS_ID\" INTEGER NOT NULL);"); // 14: classId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"");
    }

    /**
     * Makes the stored contacts of each given class those the class holds now (tagged with the
     * class id), in one transaction. Classes not in the list keep their contacts.
     */
    public void createOrUpdate(final List<ContactsClass> classes) {
        // A null list does nothing and opens no transaction. An empty list runs an empty one.
        if (classes == null) {
            return;
        }
        // If anything inside throws, runInTx rolls the transaction back. No class then loses its
        // old rows without its new ones being stored.
        getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                List<Friend> friends = new ArrayList<>();
                for (ContactsClass contactsClass : classes) {
                    // The delete comes before the null-contacts check, so a class whose contact
                    // list is null ends up with no rows.
                    queryBuilder().where(Properties.ClassId.eq(contactsClass.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    if (contactsClass.getContacts() == null) {
                        continue;
                    }
                    for (Friend friend : contactsClass.getContacts()) {
                        // Because uid is the key, a contact listed in two classes keeps one row,
                        // tagged with the class handled last. For example, uid 7 in class 1 and
                        // then class 2 is stored with CLASS_ID 2. A contact stored under a class
                        // that is not in the list moves to the given class the same way.
                        friend.setClassId(contactsClass.getId());
                        friends.add(friend);
                    }
                }
                // Rows deleted above must not come back from the identity scope.
                detachAll();
                // detachAll clears this DAO's whole identity scope, not only the deleted rows. The
                // insert joins the outer transaction, so deletes and inserts commit together.
                insertOrReplaceInTx(friends);
            }
        });
    }

    /**
     * The contacts of the class, in pinyin order.
     */
    public List<Friend> queryByClassId(long classId) {
        // In ascending order SQLite puts NULL pinyin values first.
        return queryBuilder()
                .where(Properties.ClassId.eq(classId))
                .orderAsc(Properties.Pinyin)
                .list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        stmt.clearBindings();
        // The BaseUser block fills bind indexes 1 to 14, so CLASS_ID binds at 15.
        BaseUserColumns.bind(stmt, 1, entity);
        stmt.bindLong(15, entity.getClassId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below.
        Friend entity = new Friend();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        BaseUserColumns.read(cursor, offset, entity);
        // Offset 14 is the first column after the BaseUser block.
        entity.setClassId(cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(Friend entity, long rowId) {
        // The key is uid, so the returned row id is written into uid.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Friend entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // The uid is a primitive long, so every friend counts as keyed.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
