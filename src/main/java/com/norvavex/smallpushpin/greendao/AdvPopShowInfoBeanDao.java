/*
 * Persists AdvPopShowInfoBean objects in a SQLite table holding an integer key and six TEXT
 * columns, supplying the entity-specific pieces that greenDAO's AbstractDao uses for inserts,
 * updates, queries and refreshes. Schema creation and removal are static; bindValues writes an
 * entity into a prepared statement and readEntity reads one back from a cursor. The list of
 * AdvShowTimeBean values is stored as a single text value through a converter shared by all
 * reading and writing methods. Keeping the same column order across Properties, the CREATE TABLE
 * SQL, the bind indexes and the cursor offsets is what keeps entity and table aligned.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdvShowTimeBean;
import com.norvavex.smallpushpin.greendao.bean.AdvShowTimeBean_Converter;
import com.norvavex.smallpushpin.greendao.bean.AdvPopShowInfoBean;

/** 
 * DAO for table "ADV_POP_SHOW_INFO_BEAN".
*/
public class AdvPopShowInfoBeanDao extends AbstractDao<AdvPopShowInfoBean, Long> {

    public static final String TABLENAME = "ADV_POP_SHOW_INFO_BEAN";

    /**
     * Properties of entity AdvPopShowInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Properties feed query building: ordinal is the column position, and the statement
         * parameter for it is ordinal + 1 since SQLite numbers parameters from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppPositionId = new Property(1, String.class, "appPositionId", false, "APP_POSITION_ID");
        public final static Property BuildingId = new Property(2, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property AppPlanId = new Property(3, String.class, "appPlanId", false, "APP_PLAN_ID");
        public final static Property MatId = new Property(4, String.class, "matId", false, "MAT_ID");
        /**
         * Query conditions on Times see the stored string the converter produced, which is why the
         * property type is String and not List.
         */
        public final static Property Times = new Property(5, String.class, "times", false, "TIMES");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
    }

    /**
     * Created once with the DAO; bindValues calls it only for a non-null list and readEntity only
     * for a non-NULL column.
     */
    private final AdvShowTimeBean_Converter timesConverter = new AdvShowTimeBean_Converter();


    public AdvPopShowInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdvPopShowInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so the call does nothing on an existing table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY, "_id" doubles as the SQLite row id and gets a value assigned
        // when none is bound; the remaining columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"ADV_POP_SHOW_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_POSITION_ID\" TEXT," + // 1: appPositionId
                "\"BUILDING_ID\" TEXT," + // 2: buildingId
                "\"APP_PLAN_ID\" TEXT," + // 3: appPlanId
                "\"MAT_ID\" TEXT," + // 4: matId
                "\"TIMES\" TEXT," + // 5: times
                "\"PHONE\" TEXT);"); // 6: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADV_POP_SHOW_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvPopShowInfoBean entity) {
        // Earlier bindings on a reused statement are wiped here, so every field skipped below for
        // being null is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appPositionId = entity.getAppPositionId();
        if (appPositionId != null) {
            stmt.bindString(2, appPositionId);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(3, buildingId);
        }
 
        String appPlanId = entity.getAppPlanId();
        if (appPlanId != null) {
            stmt.bindString(4, appPlanId);
        }
 
        String matId = entity.getMatId();
        if (matId != null) {
            stmt.bindString(5, matId);
        }
 
        // Only a non-null list is converted; null leaves parameter 6 unbound, so TIMES becomes
        // NULL.
        List<AdvShowTimeBean> times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, timesConverter.convertToDatabaseValue(times));
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for Android's own statement class; changes must go
     * into both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvPopShowInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appPositionId = entity.getAppPositionId();
        if (appPositionId != null) {
            stmt.bindString(2, appPositionId);
        }
 
        String buildingId = entity.getBuildingId();
        if (buildingId != null) {
            stmt.bindString(3, buildingId);
        }
 
        String appPlanId = entity.getAppPlanId();
        if (appPlanId != null) {
            stmt.bindString(4, appPlanId);
        }
 
        String matId = entity.getMatId();
        if (matId != null) {
            stmt.bindString(5, matId);
        }
 
        List<AdvShowTimeBean> times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, timesConverter.convertToDatabaseValue(times));
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
    }

    /**
     * Reads the key from the column at offset, the first of this entity's columns; NULL comes back
     * as null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The seven columns are read in table order from offset; for a join where this entity starts
     * at column 3, phone is read from column 9.
     */
    @Override
    public AdvPopShowInfoBean readEntity(Cursor cursor, int offset) {
        AdvPopShowInfoBean entity = new AdvPopShowInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appPositionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // buildingId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appPlanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // matId
            cursor.isNull(offset + 5) ? null : timesConverter.convertToEntityProperty(cursor.getString(offset + 5)), // times
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // phone
        );
        return entity;
    }
     
    /**
     * Refresh path: each setter runs, so a column that has become NULL clears the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, AdvPopShowInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppPositionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuildingId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppPlanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimes(cursor.isNull(offset + 5) ? null : timesConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * After an insert, the row id SQLite returned becomes the entity's id, so a follow-up update
     * or delete targets that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(AdvPopShowInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdvPopShowInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey above.
     */
    @Override
    public boolean hasKey(AdvPopShowInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
