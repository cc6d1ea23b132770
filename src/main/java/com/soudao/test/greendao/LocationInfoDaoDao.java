/*
 * Maps LocationInfoDao objects to rows of LOCATION_INFO_DAO and back. The Properties ordinals fix
 * each column's position, and both the statement binders and the cursor reader use those
 * positions: bind indexes are the ordinal plus one, and cursor reads are offset plus the ordinal.
 * The _id column is an AUTOINCREMENT primary key, so an entity saved without an id gets the new
 * row id written back by updateKeyAfterInsert.
 */
package com.soudao.test.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velnotor.dao.LocationInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCATION_INFO_DAO": one row for each point the meter records.
 */
public class LocationInfoDaoDao extends AbstractDao<LocationInfoDao, Long> {

    public static final String TABLENAME = "LOCATION_INFO_DAO";

    /**
     * Properties of entity LocationInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key flag true; the column is named _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Mile = new Property(4, int.class, "mile", false, "MILE");
        /**
         * The column names hold a double underscore (ACTUAL__DIS, ACTUAL__TIME); raw SQL must use
         * these column strings, not the field names.
         */
        public final static Property Actual_Dis = new Property(5, double.class, "actual_Dis", false, "ACTUAL__DIS");
        public final static Property Actual_Time = new Property(6, int.class, "actual_Time", false, "ACTUAL__TIME");
        public final static Property Distance_total = new Property(7, double.class, "distance_total", false, "DISTANCE_TOTAL");
        public final static Property Money_total = new Property(8, double.class, "money_total", false, "MONEY_TOTAL");
    }

    public LocationInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call is harmless on a database that already has the table;
        // with false it fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _id and ORDER_ID is NOT NULL, matching the primitive double and int
        // getters, which always bind a value.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_INFO_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"MILE\" INTEGER NOT NULL ," + // 4: mile
                "\"ACTUAL__DIS\" REAL NOT NULL ," + // 5: actual_Dis
                "\"ACTUAL__TIME\" INTEGER NOT NULL ," + // 6: actual_Time
                "\"DISTANCE_TOTAL\" REAL NOT NULL ," + // 7: distance_total
                "\"MONEY_TOTAL\" REAL NOT NULL );"); // 8: money_total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationInfoDao entity) {
        // The statement is reused, so it is cleared first: a null id or orderId is skipped rather
        // than bound, the cleared slot goes in as NULL, and SQLite then assigns _id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind position 1 is ordinal 0; e.g. orderId, ordinal 1, binds at 2, and money_total,
            // ordinal 8, binds at 9.
            stmt.bindLong(1, id);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getMile());
        stmt.bindDouble(6, entity.getActual_Dis());
        stmt.bindLong(7, entity.getActual_Time());
        stmt.bindDouble(8, entity.getDistance_total());
        stmt.bindDouble(9, entity.getMoney_total());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationInfoDao entity) {
        // Same binding as the DatabaseStatement version, for the Android SQLiteStatement path; the
        // two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getMile());
        stmt.bindDouble(6, entity.getActual_Dis());
        stmt.bindLong(7, entity.getActual_Time());
        stmt.bindDouble(8, entity.getDistance_total());
        stmt.bindDouble(9, entity.getMoney_total());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read when the entity's columns start past other columns, e.g.
        // offset 3 reads _id from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocationInfoDao readEntity(Cursor cursor, int offset) {
        LocationInfoDao entity = new LocationInfoDao();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationInfoDao entity, int offset) {
        // Only id and orderId are checked for NULL; the other columns are NOT NULL, so their
        // primitive getters always find a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setMile(cursor.getInt(offset + 4));
        entity.setActual_Dis(cursor.getDouble(offset + 5));
        entity.setActual_Time(cursor.getInt(offset + 6));
        entity.setDistance_total(cursor.getDouble(offset + 7));
        entity.setMoney_total(cursor.getDouble(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocationInfoDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the _id value, so writing it back lets a later
        // update or delete find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocationInfoDao entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LocationInfoDao entity) {
        // An entity with a null id counts as not yet stored; save uses this to choose between
        // insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update to write an existing entity back to its row.
        return true;
    }
}
