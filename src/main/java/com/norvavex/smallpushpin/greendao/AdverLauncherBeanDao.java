/*
 * Stores AdverLauncherBean objects in the two-column ADVER_LAUNCHER_BEAN table, an INTEGER "_id"
 * key plus the TEXT column ADVERLAUNCHERINFO, by extending greenDAO's AbstractDao. Schema set-up
 * and removal go through the static createTable and dropTable. The base class moves data out
 * through the bindValues overloads and back in through readKey and the readEntity pair, then
 * stores a new row id via updateKeyAfterInsert. Each of these methods depends on the column order
 * declared in Properties.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;

/** 
 * DAO for table "ADVER_LAUNCHER_BEAN".
*/
public class AdverLauncherBeanDao extends AbstractDao<AdverLauncherBean, Long> {

    public static final String TABLENAME = "ADVER_LAUNCHER_BEAN";

    /**
     * Properties of entity AdverLauncherBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This property's ordinal 0 matches cursor offset+0 and bind slot 1 below; keep the three
         * in step if columns are ever reordered.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adverlauncherinfo = new Property(1, String.class, "adverlauncherinfo", false, "ADVERLAUNCHERINFO");
    }


    public AdverLauncherBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdverLauncherBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // "IF NOT EXISTS " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_LAUNCHER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVERLAUNCHERINFO\" TEXT);"); // 1: adverlauncherinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_LAUNCHER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverLauncherBean entity) {
        // Bindings are cleared because null values are skipped instead of bound, and a reused
        // statement would otherwise carry the last entity's values into this row; a cleared slot
        // is written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adverlauncherinfo = entity.getAdverlauncherinfo();
        if (adverlauncherinfo != null) {
            stmt.bindString(2, adverlauncherinfo);
        }
    }

    /**
     * Writes the same two slots as the DatabaseStatement overload, so rows come out the same
     * whichever statement type the base class passes; an edit to one overload needs the same edit
     * here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverLauncherBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adverlauncherinfo = entity.getAdverlauncherinfo();
        if (adverlauncherinfo != null) {
            stmt.bindString(2, adverlauncherinfo);
        }
    }

    /**
     * Reads only the key column at offset, returning null for SQL NULL rather than the 0 that
     * getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdverLauncherBean readEntity(Cursor cursor, int offset) {
        AdverLauncherBean entity = new AdverLauncherBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // adverlauncherinfo
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of allocating one, using the same offset layout as the
     * constructor-based readEntity above, so both overloads must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AdverLauncherBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdverlauncherinfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdverLauncherBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdverLauncherBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdverLauncherBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
