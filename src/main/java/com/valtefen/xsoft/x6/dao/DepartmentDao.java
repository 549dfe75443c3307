/*
 * Maps Department entities to the DEPARTMENT table and stores a company's department list in one
 * call. createOrUpdate sets the company id on each department and writes the list by primary key.
 * queryRoot and queryChild then walk the tree one level at a time: top departments by company and
 * parent 0, sub-departments by parent id alone, both sorted by ORDERID. bindValues and readEntity
 * share one column order, 0 to 5, which must match createTable.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.Department;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEPARTMENT" of the per-user database: the department tree of each company.
 * A root department has parent id 0.
 */
public class DepartmentDao extends AbstractDao<Department, Long> {

    public static final String TABLENAME = "DEPARTMENT";

    /**
     * Properties of entity Department.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored in _id, the row id alias of an INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property BusinessId = new Property(1, long.class, "businessId", false, "BUSINESS_ID");
        public final static Property ParentId = new Property(2, long.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * This count is stored as given by the entity; nothing here recounts it from the PARENT_ID
         * rows.
         */
        public final static Property ChildCount = new Property(4, int.class, "childCount", false, "CHILD_COUNT");
        /**
         * Sort key for sibling departments in both queries.
         */
        public final static Property Orderid = new Property(5, long.class, "orderid", false, "ORDERID");
    }

    public DepartmentDao(DaoConfig config) {
        super(config);
    }

    public DepartmentDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is kept instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUSINESS_ID\" INTEGER NOT NULL," + // 1: businessId
                "\"PARENT_ID\" INTEGER NOT NULL," + // 2: parentId
                "\"NAME\" TEXT," + // 3: name
                "\"CHILD_COUNT\" INTEGER NOT NULL," + // 4: childCount
                "\"ORDERID\" INTEGER NOT NULL);"); // 5: orderid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT\"");
    }

    /**
     * Stores the departments under the company, replacing rows with the same id, in one
     * transaction. A null list stores nothing.
     */
    public void createOrUpdate(long businessId, List<Department> departments) {
        if (departments == null) {
            return;
        }
        for (Department department : departments) {
            // Writes the company id into the caller's objects, overriding any value they carried,
            // so that queryRoot can find these rows.
            department.setBusinessId(businessId);
        }
        // Replaces rows by department id. Departments left out of the list keep their rows, and an
        // empty list writes nothing.
        insertOrReplaceInTx(departments);
    }

    /**
     * The top departments of the company, in orderid order.
     */
    public List<Department> queryRoot(long businessId) {
        // Both conditions must hold. For example, company 7 with rows (parent 0, orderid 2),
        // (parent 0, orderid 1) and (parent 3, orderid 0) returns the two parent-0 rows, the one
        // with orderid 1 first.
        return queryBuilder()
                .where(Properties.BusinessId.eq(businessId), Properties.ParentId.eq(0L))
                .orderAsc(Properties.Orderid)
                .list();
    }

    /**
     * The direct sub-departments, in orderid order.
     */
    public List<Department> queryChild(long parentId) {
        // There is no company filter here; the parent id alone selects the rows. Siblings with
        // equal orderid come back in no set order.
        return queryBuilder()
                .where(Properties.ParentId.eq(parentId))
                .orderAsc(Properties.Orderid)
                .list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Department entity) {
        stmt.clearBindings();
        // The id is always bound, so the stored row keeps the department's own id.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getBusinessId());
        stmt.bindLong(3, entity.getParentId());
        BaseUserColumns.bindString(stmt, 4, entity.getName());
        stmt.bindLong(5, entity.getChildCount());
        stmt.bindLong(6, entity.getOrderid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Department entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Department readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below, which keeps the column
        // order in one place.
        Department entity = new Department();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Department entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setBusinessId(cursor.getLong(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setName(BaseUserColumns.readString(cursor, offset + 3));
        entity.setChildCount(cursor.getInt(offset + 4));
        entity.setOrderid(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Department entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the row id equals the bound id, so the entity's id
        // does not change.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Department entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Department entity) {
        // The id is a primitive long, so every entity counts as keyed.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
