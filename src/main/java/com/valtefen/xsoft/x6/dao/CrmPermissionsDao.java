/*
 * Maps CrmPermissions entities to the CRM_PERMISSIONS table through greenDAO and adds app-level
 * calls on top. createOrUpdateInTx takes a nested tree, flattens it depth first into one list
 * while setting each node's parent id, and writes that list in a single insert-or-replace
 * transaction. Rows come back flat, one per node, so the hierarchy lives only in PARENT_ID.
 * isPermissions answers access checks by counting rows with a given function path. bindValues and
 * readEntity share one column order, 0 to 6, which must match createTable.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CRM_PERMISSIONS" of the per-user database: the CRM functions the login user may
 * use in the current company, stored flat with each node's parent id.
 */
public class CrmPermissionsDao extends AbstractDao<CrmPermissions, Long> {

    public static final String TABLENAME = "CRM_PERMISSIONS";

    /**
     * Properties of entity CrmPermissions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored in _id, which SQLite treats as the row id because it is an INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property FuncPath = new Property(1, String.class, "funcPath", false, "FUNC_PATH");
        public final static Property FuncName = new Property(2, String.class, "funcName", false, "FUNC_NAME");
        public final static Property FuncType = new Property(3, int.class, "funcType", false, "FUNC_TYPE");
        public final static Property AuthType = new Property(4, int.class, "authType", false, "AUTH_TYPE");
        public final static Property IconType = new Property(5, int.class, "iconType", false, "ICON_TYPE");
        /**
         * flatten sets 0 for nodes in the outer list, so 0 marks a top-level function.
         */
        public final static Property ParentId = new Property(6, long.class, "parentId", false, "PARENT_ID");
    }

    public CrmPermissionsDao(DaoConfig config) {
        super(config);
    }

    public CrmPermissionsDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CRM_PERMISSIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FUNC_PATH\" TEXT," + // 1: funcPath
                "\"FUNC_NAME\" TEXT," + // 2: funcName
                "\"FUNC_TYPE\" INTEGER NOT NULL," + // 3: funcType
                "\"AUTH_TYPE\" INTEGER NOT NULL," + // 4: authType
                "\"ICON_TYPE\" INTEGER NOT NULL," + // 5: iconType
                "\"PARENT_ID\" INTEGER NOT NULL);"); // 6: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRM_PERMISSIONS\"");
    }

    /**
     * Stores every node of the permission tree, each child with its parent's id, in one
     * transaction.
     */
    public void createOrUpdateInTx(List<CrmPermissions> roleTree) {
        List<CrmPermissions> nodes = new ArrayList<>();
        // Depth-first example: A(id 1) with children B(2) and C(3), C with child D(4), then E(5),
        // yields A, B, C, D, E with parents 0, 1, 1, 3, 0. The caller's nodes are changed in
        // place.
        flatten(roleTree, 0, nodes);
        // Rows are replaced by id, and rows whose id is no longer in the tree stay in the table.
        insertOrReplaceInTx(nodes);
    }

    /**
     * Each node is added before its subtree, so a parent always precedes its children in the list.
     * A null list, top-level or child, ends that branch.
     */
    private static void flatten(List<CrmPermissions> tree, long parentId, List<CrmPermissions> nodes) {
        if (tree == null) {
            return;
        }
        for (CrmPermissions node : tree) {
            node.setParentId(parentId);
            nodes.add(node);
            flatten(node.getFuncChildes(), node.getId(), nodes);
        }
    }

    public List<CrmPermissions> queryAll() {
        // The rows come back flat, and the child lists are not filled because readEntity uses only
        // the seven column values.
        return loadAll();
    }

    /**
     * Whether the login user may use the function with this path.
     */
    public boolean isPermissions(String funcPath) {
        // True when at least one row has exactly this FUNC_PATH. Since only the count is compared
        // with 0, duplicate rows change nothing.
        return queryBuilder().where(Properties.FuncPath.eq(funcPath)).count() > 0;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CrmPermissions entity) {
        stmt.clearBindings();
        // The id is always bound, so a new row takes the entity's own id instead of one chosen by
        // SQLite.
        stmt.bindLong(1, entity.getId());
        BaseUserColumns.bindString(stmt, 2, entity.getFuncPath());
        BaseUserColumns.bindString(stmt, 3, entity.getFuncName());
        stmt.bindLong(4, entity.getFuncType());
        stmt.bindLong(5, entity.getAuthType());
        stmt.bindLong(6, entity.getIconType());
        stmt.bindLong(7, entity.getParentId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CrmPermissions entity) {
        // Wraps the Android statement so that both statement types go through the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public CrmPermissions readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow cursor offsets 0 to 6, the same order bindValues uses
        // with 1-based indexes 1 to 7.
        return new CrmPermissions( //
                cursor.getLong(offset + 0), // id
                BaseUserColumns.readString(cursor, offset + 1), // funcPath
                BaseUserColumns.readString(cursor, offset + 2), // funcName
                cursor.getInt(offset + 3), // funcType
                cursor.getInt(offset + 4), // authType
                cursor.getInt(offset + 5), // iconType
                cursor.getLong(offset + 6) // parentId
        );
    }

    @Override
    public void readEntity(Cursor cursor, CrmPermissions entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setFuncPath(BaseUserColumns.readString(cursor, offset + 1));
        entity.setFuncName(BaseUserColumns.readString(cursor, offset + 2));
        entity.setFuncType(cursor.getInt(offset + 3));
        entity.setAuthType(cursor.getInt(offset + 4));
        entity.setIconType(cursor.getInt(offset + 5));
        entity.setParentId(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CrmPermissions entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the id that was bound, so this writes back the
        // same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CrmPermissions entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CrmPermissions entity) {
        // The id is a primitive long that always has a value, so every entity counts as keyed.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
