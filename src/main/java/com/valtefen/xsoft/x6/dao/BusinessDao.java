/*
 * Stores the login user's companies in the BUSINESS table and that user's employee record for each
 * company in BUSINESS_EMPLOYEE, reached through the UserDaoSession. clearAndCreate replaces both
 * tables in one transaction and links each Employee to its company by setting its businessId.
 * queryAll reads the companies back and reattaches each employee by that id. The banner list has
 * no column of its own; it is written as a Gson JSON string in bindValues and parsed in
 * readBanners.
 */
package com.valtefen.xsoft.x6.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.contacts.AppBanners;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUSINESS" of the per-user database: the companies of the login user. The banners
 * are kept as JSON; the user's employee record in each company goes to BUSINESS_EMPLOYEE.
 */
public class BusinessDao extends AbstractDao<Business, Long> {

    public static final String TABLENAME = "BUSINESS";

    /**
     * Properties of entity Business.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions. The binding code below uses them 1-based for statement
         * indices, and the reading code uses them 0-based as cursor offsets.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        /**
         * Declared as String because the column holds JSON text, while the entity holds a list of
         * AppBanners.
         */
        public final static Property AppBanners = new Property(4, String.class, "appBannerses", false, "APP_BANNERS");
    }

    /**
     * One Gson instance is reused both for writing and for reading the banner JSON.
     */
    private final Gson gson = new Gson();

    public BusinessDao(DaoConfig config) {
        super(config);
    }

    public BusinessDao(DaoConfig config, UserDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SHORT_NAME\" TEXT," + // 2: shortName
                "\"LOGO\" TEXT," + // 3: logo
                "\"APP_BANNERS\" TEXT);"); // 4: appBannerses
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS\"");
    }

    /**
     * Replaces all stored companies, and the login user's employee records in them, with the given
     * list in one transaction. A null list leaves both tables empty.
     */
    public void clearAndCreate(final List<Business> businesses) {
        // This DAO uses the same session's database, so its writes inside run() join the
        // transaction begun by runInTx.
        final BusinessEmployeeDao employeeDao = ((UserDaoSession) getSession()).getBusinessEmployeeDao();
        getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Both tables are emptied first, so companies missing from the new list lose both
                // their rows and their employee records.
                deleteAll();
                employeeDao.deleteAll();
                if (businesses == null) {
                    return;
                }
                // Rows with an existing id are replaced; if the list repeats an id, the last entry
                // is kept.
                insertOrReplaceInTx(businesses);
                for (Business business : businesses) {
                    Employee employee = business.getEmployee();
                    if (employee != null) {
                        // The employee row is keyed by the company id, so each company keeps at
                        // most one employee record: the one written last.
                        employee.setBusinessId(business.getId());
                        employeeDao.insertOrReplace(employee);
                    }
                }
            }
        });
    }

    /**
     * All stored companies, each with the login user's employee record in it.
     */
    public ArrayList<Business> queryAll() {
        ArrayList<Business> businesses = new ArrayList<>(loadAll());
        BusinessEmployeeDao employeeDao = ((UserDaoSession) getSession()).getBusinessEmployeeDao();
        // This makes one load per company; a company with no employee row gets a null employee.
        for (Business business : businesses) {
            business.setEmployee(employeeDao.queryByBusinessId(business.getId()));
        }
        return businesses;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Business entity) {
        // Resets every parameter, so a string column skipped below for a null value is written as
        // NULL rather than the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        BaseUserColumns.bindString(stmt, 2, entity.getName());
        BaseUserColumns.bindString(stmt, 3, entity.getShortName());
        BaseUserColumns.bindString(stmt, 4, entity.getLogo());
        // A null banner list stays NULL and reads back as null. An empty list is written as "[]"
        // and reads back as an empty list.
        if (entity.getAppBannerses() != null) {
            stmt.bindString(5, gson.toJson(entity.getAppBannerses()));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Business entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Business readEntity(Cursor cursor, int offset) {
        return new Business( //
                cursor.getLong(offset + 0), // id
                BaseUserColumns.readString(cursor, offset + 1), // name
                BaseUserColumns.readString(cursor, offset + 2), // shortName
                BaseUserColumns.readString(cursor, offset + 3), // logo
                readBanners(cursor, offset + 4) // appBannerses
        );
    }

    @Override
    public void readEntity(Cursor cursor, Business entity, int offset) {
        // Only whole-entity reads are supported; refilling an existing Business from a cursor
        // throws.
        throw new UnsupportedOperationException("Business is read whole by readEntity(Cursor, int)");
    }

    private ArrayList<AppBanners> readBanners(Cursor cursor, int index) {
        String json = BaseUserColumns.readString(cursor, index);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AppBanners objects rather than untyped maps.
        return json == null ? null : gson.<ArrayList<AppBanners>>fromJson(json, new TypeToken<ArrayList<AppBanners>>() {
        }.getType());
    }

    @Override
    protected final Long updateKeyAfterInsert(Business entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id equals the company id bound at index 1.
        return rowId;
    }

    @Override
    public Long getKey(Business entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Business entity) {
        // Every Business is reported as keyed, whatever its id.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
