/*
 * Maps keyUseDataBean to the KEY_USE_DATA_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls every method here. Properties fixes each field's column index, and the same order is used
 * throughout: bindValues binds id, deviceMac, code and useTime to statement slots 1 to 4, and
 * readEntity and readKey read them back from cursor columns offset+0 to offset+3. Inserting an
 * entity whose id is null leaves _id unbound, so SQLite picks the row id, and updateKeyAfterInsert
 * stores it in the entity. Changing a column means changing TABLENAME or Properties, createTable,
 * both bindValues and both readEntity methods together.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.keyUseDataBean;

/** 
 * DAO for table "KEY_USE_DATA_BEAN".
*/
public class keyUseDataBeanDao extends AbstractDao<keyUseDataBean, Long> {

    public static final String TABLENAME = "KEY_USE_DATA_BEAN";

    /**
     * Properties of entity keyUseDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets used in readEntity, and the statement slot is
         * always ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceMac = new Property(1, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property UseTime = new Property(3, String.class, "useTime", false, "USE_TIME");
    }


    public keyUseDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public keyUseDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with no _id gets the next row id. With ifNotExists true an existing table is left as it
        // is instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_USE_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_MAC\" TEXT," + // 1: deviceMac
                "\"CODE\" TEXT," + // 2: code
                "\"USE_TIME\" TEXT);"); // 3: useTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_USE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, keyUseDataBean entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindString(4, useTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, keyUseDataBean entity) {
        // Same binding as the DatabaseStatement overload above, for a raw SQLiteStatement; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindString(4, useTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public keyUseDataBean readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, so a NULL in the database comes back as a null field;
        // offset lets the entity start at any column of a wider cursor.
        keyUseDataBean entity = new keyUseDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // useTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, keyUseDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(keyUseDataBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it into the entity lets later update
        // or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(keyUseDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(keyUseDataBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
