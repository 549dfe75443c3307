/*
 * Maps UserGroup entities to the USER_GROUP table for greenDAO, with nine columns keyed by _id and
 * a UNIQUE EM_GROUP_ID. Lookups and deletes by Hyphenate id first load the entity through the
 * query builder, and then act on it by its _id. Every write goes through insertOrReplace, so a row
 * that clashes on _id or EM_GROUP_ID is replaced, not rejected. bindValues writes the columns at
 * positions 1 to 9, and readEntity reads them at offset+0 to offset+8.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_GROUP" of the per-user database: the login user's chat groups, keyed by
 * group id. A Hyphenate group id belongs to one row only.
 */
public class UserGroupDao extends AbstractDao<UserGroup, Long> {

    public static final String TABLENAME = "USER_GROUP";

    /**
     * Properties of entity UserGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key column is named _id, not ID, and is declared INTEGER PRIMARY KEY, so it
         * is SQLite's row id itself.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property EmGroupId = new Property(4, String.class, "emGroupId", false, "EM_GROUP_ID");
        public final static Property ChildCount = new Property(5, int.class, "childCount", false, "CHILD_COUNT");
        public final static Property OwnerId = new Property(6, long.class, "ownerId", false, "OWNER_ID");
        public final static Property GroupDesc = new Property(7, String.class, "groupDesc", false, "GROUP_DESC");
        /**
         * The Java property name keeps its underscore, so it has to match the getter and setter
         * names of UserGroup.
         */
        public final static Property IsDeleteGroup = new Property(8, int.class, "is_delete_group", false, "IS_DELETE_GROUP");
    }

    public UserGroupDao(DaoConfig config) {
        super(config);
    }

    public UserGroupDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"EM_GROUP_ID\" TEXT UNIQUE ," + // 4: emGroupId
                "\"CHILD_COUNT\" INTEGER NOT NULL," + // 5: childCount
                "\"OWNER_ID\" INTEGER NOT NULL," + // 6: ownerId
                "\"GROUP_DESC\" TEXT," + // 7: groupDesc
                "\"IS_DELETE_GROUP\" INTEGER NOT NULL);"); // 8: is_delete_group
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GROUP\"");
    }

    /**
     * The group of this Hyphenate group id, or null.
     */
    public UserGroup queryByEmGroupId(String emGroupId) {
        // unique() throws when more than one row matches. The UNIQUE constraint on EM_GROUP_ID
        // keeps the result to at most one row.
        return queryBuilder().where(Properties.EmGroupId.eq(emGroupId)).unique();
    }

    public void deleteByEmGroupId(String emGroupId) {
        // Finds the row by its Hyphenate id and then deletes it by _id. When no row holds that id,
        // nothing is deleted.
        UserGroup group = queryByEmGroupId(emGroupId);
        if (group != null) {
            delete(group);
        }
    }

    /**
     * Stores the groups, replacing rows with the same id or Hyphenate group id, in one
     * transaction.
     */
    public void insertOrUpdate(List<UserGroup> groups) {
        // A null list is ignored. Otherwise every group is written in one transaction, so if one
        // write fails, none of the groups are stored.
        if (groups != null) {
            insertOrReplaceInTx(groups);
        }
    }

    /**
     * Stores the group row of a group's detail; with no member count in it, the count of its
     * members is kept.
     */
    public void update(Group group) {
        UserGroup info = group == null ? null : group.getGroupInfo();
        if (info == null) {
            return;
        }
        // Example: a group info with childCount 0 and a list of 5 members is stored with 5. A
        // nonzero count is stored unchanged even when the member list has another size, and with a
        // null member list the count stays 0.
        if (info.getChildCount() == 0 && group.getMembers() != null) {
            info.setChildCount(group.getMembers().size());
        }
        insertOrReplace(info);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserGroup entity) {
        stmt.clearBindings();
        // Positions follow the column order of createTable starting at 1, so column n is bound at
        // position n+1. The long and int fields go to NOT NULL columns.
        stmt.bindLong(1, entity.getId());
        BaseUserColumns.bindString(stmt, 2, entity.getName());
        BaseUserColumns.bindString(stmt, 3, entity.getLogo());
        stmt.bindLong(4, entity.getType());
        // A null emGroupId is stored as NULL. SQLite lets any number of rows hold NULL in a UNIQUE
        // column.
        BaseUserColumns.bindString(stmt, 5, entity.getEmGroupId());
        stmt.bindLong(6, entity.getChildCount());
        stmt.bindLong(7, entity.getOwnerId());
        BaseUserColumns.bindString(stmt, 8, entity.getGroupDesc());
        stmt.bindLong(9, entity.getIs_delete_group());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserGroup entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserGroup readEntity(Cursor cursor, int offset) {
        // The whole entity is built through the constructor from offset+0 to offset+8, so the
        // arguments must stay in column order.
        return new UserGroup( //
                cursor.getLong(offset + 0), // id
                BaseUserColumns.readString(cursor, offset + 1), // name
                BaseUserColumns.readString(cursor, offset + 2), // logo
                cursor.getInt(offset + 3), // type
                BaseUserColumns.readString(cursor, offset + 4), // emGroupId
                cursor.getInt(offset + 5), // childCount
                cursor.getLong(offset + 6), // ownerId
                BaseUserColumns.readString(cursor, offset + 7), // groupDesc
                cursor.getInt(offset + 8) // is_delete_group
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserGroup entity, int offset) {
        throw new UnsupportedOperationException("UserGroup is read whole by readEntity(Cursor, int)");
    }

    @Override
    protected final Long updateKeyAfterInsert(UserGroup entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id SQLite returns is the _id value itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserGroup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserGroup entity) {
        // id is a long, so every group counts as having a key, including one whose id is still 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
