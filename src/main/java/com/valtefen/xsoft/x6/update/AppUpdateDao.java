/*
 * Maps AppUpdate entities to the APP_UPDATE table through greenDAO's AbstractDao, with verCode as
 * the Long primary key. The static helpers create and drop the table. The bindValues overloads
 * write an entity's six fields into a statement, and readKey/readEntity rebuild entities from
 * cursor columns in the same fixed order. findByDownloadId adds a lookup by the stored download
 * id. Column order in createTable, Properties, bindValues and readEntity must stay identical,
 * since each works by position rather than by name.
 */
package com.valtefen.xsoft.x6.update;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_UPDATE".
*/
@NBSInstrumented
public class AppUpdateDao extends AbstractDao<AppUpdate, Long> {

    public static final String TABLENAME = "APP_UPDATE";

    /**
     * Properties of entity AppUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that readEntity uses (verCode at 0, updateTime
         * at 5), and the true flag marks verCode as the primary key; changing an ordinal without
         * moving the column breaks reading.
         */
        public final static Property VerCode = new Property(0, Long.class, "verCode", true, "verCode");
        public final static Property DownloadID = new Property(1, Long.class, "downloadID", false, "downloadID");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "fileName");
        public final static Property VerName = new Property(3, String.class, "verName", false, "verName");
        public final static Property Status = new Property(4, Integer.class, "status", false, "status");
        public final static Property UpdateTime = new Property(5, Long.class, "updateTime", false, "updateTime");
    }


    public AppUpdateDao(DaoConfig config) {
        super(config);
    }
    
    public AppUpdateDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // verCode is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so a row's
        // key and its rowid are the same number.
        String sql = "CREATE TABLE " + constraint + "\"APP_UPDATE\" (" + //
                "\"verCode\" INTEGER PRIMARY KEY ," + // 0: verCode
                "\"downloadID\" INTEGER," + // 1: downloadID
                "\"fileName\" TEXT," + // 2: fileName
                "\"verName\" TEXT," + // 3: verName
                "\"status\" INTEGER," + // 4: status
                "\"updateTime\" INTEGER);"; // 5: updateTime
        // The Object cast lets the compiler accept an instanceof test between these types; a
        // SQLiteDatabase goes through the instrumentation wrapper, and anything else runs the SQL
        // directly.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_UPDATE\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUpdate entity) {
        // Bindings are cleared first because the statement is reused between entities; a null
        // field is then left unbound and written as NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long verCode = entity.getVerCode();
        if (verCode != null) {
            // Parameter indexes 1 to 6 follow the column order of createTable.
            stmt.bindLong(1, verCode);
        }
 
        Long downloadID = entity.getDownloadID();
        if (downloadID != null) {
            stmt.bindLong(2, downloadID);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String verName = entity.getVerName();
        if (verName != null) {
            stmt.bindString(4, verName);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUpdate entity) {
        // Binds the same values as the DatabaseStatement overload, but for a raw SQLiteStatement;
        // both must change together when a column changes.
        stmt.clearBindings();
 
        Long verCode = entity.getVerCode();
        if (verCode != null) {
            stmt.bindLong(1, verCode);
        }
 
        Long downloadID = entity.getDownloadID();
        if (downloadID != null) {
            stmt.bindLong(2, downloadID);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String verName = entity.getVerName();
        if (verName != null) {
            stmt.bindString(4, verName);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset; offset is non-zero when
        // these columns follow others in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppUpdate readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a SQL NULL becomes a null wrapper instead
        // of 0.
        AppUpdate entity = new AppUpdate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // verCode
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // downloadID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // verName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppUpdate entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setVerCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppUpdate entity, long rowId) {
        // After an insert, the new row id is written back as verCode. Because verCode aliases the
        // row id, inserting an entity with verCode 42 yields rowId 42, while one with a null
        // verCode gets the id SQLite assigned.
        entity.setVerCode(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppUpdate entity) {
        if(entity != null) {
            return entity.getVerCode();
        } else {
            return null;
        }
    }

    /**
     * 根据downloadID 获取记录
     * @param downloadID  DownloadManager的下载ID
     */
    public AppUpdate findByDownloadId(long downloadID){
        // unique() returns null when no row has this downloadID and throws if more than one does;
        // the table does not declare downloadID unique.
        return queryBuilder().where(Properties.DownloadID.eq(downloadID)).unique();
    }

    @Override
    public boolean hasKey(AppUpdate entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
