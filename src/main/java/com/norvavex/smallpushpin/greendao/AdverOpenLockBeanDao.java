/*
 * Reads and writes AdverOpenLockBean objects in the ADVER_OPEN_LOCK_BEAN table, which has an
 * INTEGER "_id" primary key and a TEXT column ADVEROPENLOCK, by extending greenDAO's AbstractDao.
 * createTable and dropTable run the schema SQL directly on a Database. The base class drives
 * bindValues for writes, readKey and readEntity for reads, and updateKeyAfterInsert to store each
 * insert's row id on the entity. Properties sets the shared column order.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdverOpenLockBean;

/** 
 * DAO for table "ADVER_OPEN_LOCK_BEAN".
*/
public class AdverOpenLockBeanDao extends AbstractDao<AdverOpenLockBean, Long> {

    public static final String TABLENAME = "ADVER_OPEN_LOCK_BEAN";

    /**
     * Properties of entity AdverOpenLockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to cursor offset+0 and statement index 1; the true flag makes this
         * the key that getKey and hasKey read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adveropenlock = new Property(1, String.class, "adveropenlock", false, "ADVEROPENLOCK");
    }


    public AdverOpenLockBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdverOpenLockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "IF NOT EXISTS " is spliced in only when requested, so a second call with ifNotExists
        // false fails on an existing table while one with true leaves it untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_OPEN_LOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVEROPENLOCK\" TEXT);"); // 1: adveropenlock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_OPEN_LOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverOpenLockBean entity) {
        // Nulls are never bound, so clearing is what turns a missing id or text into NULL on a
        // reused statement; a NULL "_id" makes SQLite assign the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adveropenlock = entity.getAdveropenlock();
        if (adveropenlock != null) {
            stmt.bindString(2, adveropenlock);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, so that both statement types produce
     * identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverOpenLockBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adveropenlock = entity.getAdveropenlock();
        if (adveropenlock != null) {
            stmt.bindString(2, adveropenlock);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a fresh entity from columns offset and offset+1, mapping SQL NULL to null; with
     * offset 0, id is column 0 and the text is column 1.
     */
    @Override
    public AdverOpenLockBean readEntity(Cursor cursor, int offset) {
        AdverOpenLockBean entity = new AdverOpenLockBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // adveropenlock
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdverOpenLockBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdveropenlock(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Hands SQLite's row id to the entity so that its key is known for later updates and deletes;
     * row 4 makes getId() return 4.
     */
    @Override
    protected final Long updateKeyAfterInsert(AdverOpenLockBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdverOpenLockBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdverOpenLockBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
