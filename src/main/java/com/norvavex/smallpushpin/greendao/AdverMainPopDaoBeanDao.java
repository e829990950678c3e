/*
 * Maps AdverMainPopDaoBean objects to the ADVER_MAIN_POP_DAO_BEAN table on top of greenDAO's
 * AbstractDao; the table has an INTEGER "_id" primary key and a TEXT column ADVERMAINPOPINFO. The
 * static methods create and drop the table. Once the table exists, the base class writes rows
 * through bindValues, reads them with readKey and readEntity, and stores each insert's new row id
 * on the entity through updateKeyAfterInsert. The order id-then-text from Properties governs every
 * bind index and cursor offset.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdverMainPopDaoBean;

/** 
 * DAO for table "ADVER_MAIN_POP_DAO_BEAN".
*/
public class AdverMainPopDaoBeanDao extends AbstractDao<AdverMainPopDaoBean, Long> {

    public static final String TABLENAME = "ADVER_MAIN_POP_DAO_BEAN";

    /**
     * Properties of entity AdverMainPopDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as primary key by the true flag; because "_id" is declared INTEGER PRIMARY KEY,
         * SQLite treats it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Advermainpopinfo = new Property(1, String.class, "advermainpopinfo", false, "ADVERMAINPOPINFO");
    }


    public AdverMainPopDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdverMainPopDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this statement must match the Property ordinals, since readEntity reads
        // by position: "_id" at offset+0 and ADVERMAINPOPINFO at offset+1.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_MAIN_POP_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVERMAINPOPINFO\" TEXT);"); // 1: advermainpopinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_MAIN_POP_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverMainPopDaoBean entity) {
        // Because null fields are skipped, each slot has to be reset first so that a reused
        // statement writes NULL rather than the previous entity's value; an entity with a null id
        // thus inserts with a NULL key, and SQLite picks one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advermainpopinfo = entity.getAdvermainpopinfo();
        if (advermainpopinfo != null) {
            stmt.bindString(2, advermainpopinfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverMainPopDaoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advermainpopinfo = entity.getAdvermainpopinfo();
        if (advermainpopinfo != null) {
            stmt.bindString(2, advermainpopinfo);
        }
    }

    /**
     * Returns only the key from column offset; SQL NULL yields null instead of the 0 that getLong
     * alone would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdverMainPopDaoBean readEntity(Cursor cursor, int offset) {
        AdverMainPopDaoBean entity = new AdverMainPopDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // advermainpopinfo
        );
        return entity;
    }
     
    /**
     * Overwrites both fields of an existing entity in place from columns offset and offset+1,
     * following the same layout as the allocating readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, AdverMainPopDaoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvermainpopinfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdverMainPopDaoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdverMainPopDaoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the entity carries an id; an entity built with a null id reports false until
     * updateKeyAfterInsert sets it.
     */
    @Override
    public boolean hasKey(AdverMainPopDaoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
