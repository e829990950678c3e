/*
 * Maps AdvPopClickInfoBean objects to a SQLite table of an integer key and eight text columns, the
 * plumbing greenDAO's AbstractDao calls for inserts, updates, loads and refreshes. Every field is
 * a plain Long or String, so values pass between entity, statement and cursor unchanged, with no
 * converter. createTable and dropTable handle the schema; the two bindValues methods fill a
 * prepared statement from an entity, and the two readEntity methods go the other way. The column
 * order fixed by Properties must match the CREATE TABLE text, the 1-based bind indexes and the
 * cursor offsets.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdvPopClickInfoBean;

/** 
 * DAO for table "ADV_POP_CLICK_INFO_BEAN".
*/
public class AdvPopClickInfoBeanDao extends AbstractDao<AdvPopClickInfoBean, Long> {

    public static final String TABLENAME = "ADV_POP_CLICK_INFO_BEAN";

    /**
     * Properties of entity AdvPopClickInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n names the cursor column at offset plus n and the statement parameter n plus 1;
         * Id is the only key property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppPositionId = new Property(1, String.class, "appPositionId", false, "APP_POSITION_ID");
        public final static Property BuildingId = new Property(2, String.class, "buildingId", false, "BUILDING_ID");
        public final static Property AppPlanId = new Property(3, String.class, "appPlanId", false, "APP_PLAN_ID");
        public final static Property MatId = new Property(4, String.class, "matId", false, "MAT_ID");
        /**
         * START_TIME and END_TIME are TEXT, so any ordering or range condition on them in SQLite
         * compares strings character by character, not as numbers or dates.
         */
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "END_TIME");
        public final static Property OpenLinkStatus = new Property(7, String.class, "openLinkStatus", false, "OPEN_LINK_STATUS");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
    }


    public AdvPopClickInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdvPopClickInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes a second call harmless when the table already exists; passing false
        // makes SQLite fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY lets SQLite fill "_id" itself when none is bound; no column carries
        // NOT NULL, UNIQUE or DEFAULT, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADV_POP_CLICK_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_POSITION_ID\" TEXT," + // 1: appPositionId
                "\"BUILDING_ID\" TEXT," + // 2: buildingId
                "\"APP_PLAN_ID\" TEXT," + // 3: appPlanId
                "\"MAT_ID\" TEXT," + // 4: matId
                "\"START_TIME\" TEXT," + // 5: startTime
                "\"END_TIME\" TEXT," + // 6: endTime
                "\"OPEN_LINK_STATUS\" TEXT," + // 7: openLinkStatus
                "\"PHONE\" TEXT);"); // 8: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; without IF EXISTS a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADV_POP_CLICK_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO calls this to fill an insert or update statement; the Android SQLiteStatement
     * overload below has to stay identical in fields and indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvPopClickInfoBean entity) {
        // Clearing comes first because null fields are skipped below; on a reused statement a
        // skipped index would otherwise keep the value bound for the last entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert lets SQLite pick the key.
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
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
 
        String openLinkStatus = entity.getOpenLinkStatus();
        if (openLinkStatus != null) {
            stmt.bindString(8, openLinkStatus);
        }
 
        // Phone is the last column, so its index 9 equals the column count.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvPopClickInfoBean entity) {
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
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
 
        String openLinkStatus = entity.getOpenLinkStatus();
        if (openLinkStatus != null) {
            stmt.bindString(8, openLinkStatus);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
    }

    /**
     * The key is the first of this entity's columns, at offset itself, and NULL yields null
     * instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructor argument order must follow column order; with offset 0, openLinkStatus is read
     * from column 7 and phone from column 8, and any NULL column becomes a null field.
     */
    @Override
    public AdvPopClickInfoBean readEntity(Cursor cursor, int offset) {
        AdvPopClickInfoBean entity = new AdvPopClickInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appPositionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // buildingId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appPlanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // matId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // openLinkStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // phone
        );
        return entity;
    }
     
    /**
     * Used to refresh an entity already in memory: every field is overwritten, and a NULL column
     * sets the field to null rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, AdvPopClickInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppPositionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuildingId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppPlanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpenLinkStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * rowId is the key SQLite gave the new row; writing it into the entity lets later updates and
     * deletes find the row by id.
     */
    @Override
    protected final Long updateKeyAfterInsert(AdvPopClickInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key here, while hasKey below would throw a NullPointerException
     * for it.
     */
    @Override
    public Long getKey(AdvPopClickInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvPopClickInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
