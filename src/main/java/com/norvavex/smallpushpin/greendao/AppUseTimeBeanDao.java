/*
 * Stores AppUseTimeBean entities in one SQLite table with an integer key and two text columns, as
 * a greenDAO AbstractDao. createTable and dropTable run the table's DDL. The bindValues overloads
 * copy an entity into statement parameters for writes, and readKey and the readEntity methods
 * rebuild values from a cursor row. Property ordinals 0 to 2 act as cursor offsets from a row
 * start and, plus one, as parameter indexes, so the CREATE column order must match them.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvavex.smallpushpin.greendao.bean.AppUseTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_USE_TIME_BEAN".
*/
public class AppUseTimeBeanDao extends AbstractDao<AppUseTimeBean, Long> {

    public static final String TABLENAME = "APP_USE_TIME_BEAN";

    /**
     * Properties of entity AppUseTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, marked as primary key, maps id to _id; as an INTEGER PRIMARY KEY that column
         * holds the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OpenTime = new Property(1, String.class, "openTime", false, "OPEN_TIME");
        public final static Property CloseTime = new Property(2, String.class, "closeTime", false, "CLOSE_TIME");
    }


    public AppUseTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AppUseTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an existing table
        // alone; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_USE_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OPEN_TIME\" TEXT," + // 1: openTime
                "\"CLOSE_TIME\" TEXT);"); // 2: closeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_USE_TIME_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first makes each null field reach the database as SQL NULL rather than a value left
     * bound by a previous entity; indexes are ordinal plus one, so closeTime at ordinal 2 binds to
     * 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUseTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }
 
        String closeTime = entity.getCloseTime();
        if (closeTime != null) {
            stmt.bindString(3, closeTime);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for the raw Android statement type;
     * the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUseTimeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }
 
        String closeTime = entity.getCloseTime();
        if (closeTime != null) {
            stmt.bindString(3, closeTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each column is checked with isNull first because getLong would read a NULL id as 0; offset
     * is where this entity's columns begin in the row.
     */
    @Override
    public AppUseTimeBean readEntity(Cursor cursor, int offset) {
        AppUseTimeBean entity = new AppUseTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // openTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // closeTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppUseTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOpenTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCloseTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Copies the row id SQLite assigned into the entity, so a bean inserted with a null id and
     * given row 12 holds 12 afterwards and later updates find it.
     */
    @Override
    protected final Long updateKeyAfterInsert(AppUseTimeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppUseTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads entity.getId() with no null check, unlike getKey, so callers must pass a non-null
     * bean.
     */
    @Override
    public boolean hasKey(AppUseTimeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
