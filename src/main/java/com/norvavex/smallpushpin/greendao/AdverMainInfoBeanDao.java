/*
 * Persists AdverMainInfoBean objects in ADVER_MAIN_INFO_BEAN through greenDAO's AbstractDao; each
 * row holds an INTEGER "_id" primary key and one TEXT column, ADVERMAININFO. createTable and
 * dropTable issue the DDL. The inherited insert, update and load paths call into bindValues,
 * readKey and readEntity, and after an insert they call updateKeyAfterInsert to hand the new row
 * id to the entity. Properties defines the single column ordering that all of these share.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdverMainInfoBean;

/** 
 * DAO for table "ADVER_MAIN_INFO_BEAN".
*/
public class AdverMainInfoBeanDao extends AbstractDao<AdverMainInfoBean, Long> {

    public static final String TABLENAME = "ADVER_MAIN_INFO_BEAN";

    /**
     * Properties of entity AdverMainInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is the text column: cursor offset+1 and bind index 2. Queries built from this
         * constant target ADVERMAININFO.
         */
        public final static Property Advermaininfo = new Property(1, String.class, "advermaininfo", false, "ADVERMAININFO");
    }


    public AdverMainInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdverMainInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_MAIN_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVERMAININFO\" TEXT);"); // 1: advermaininfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws from execSQL; with true
        // the statement becomes DROP TABLE IF EXISTS and quietly does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_MAIN_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverMainInfoBean entity) {
        // Clearing is needed because a null id or null text is left unbound, and without the reset
        // a reused statement would keep the previous entity's value in that slot instead of
        // writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advermaininfo = entity.getAdvermaininfo();
        if (advermaininfo != null) {
            stmt.bindString(2, advermaininfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverMainInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advermaininfo = entity.getAdvermaininfo();
        if (advermaininfo != null) {
            stmt.bindString(2, advermaininfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdverMainInfoBean readEntity(Cursor cursor, int offset) {
        // Reads two columns beginning at offset, so a cursor whose entity columns start at 5
        // yields id from column 5 and text from column 6; NULL in either column becomes a null
        // field.
        AdverMainInfoBean entity = new AdverMainInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // advermaininfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdverMainInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvermaininfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Sets the SQLite row id on the entity and returns it as the key; for example, row 12 leaves
     * getId() returning 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(AdverMainInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdverMainInfoBean entity) {
        // A null entity yields a null key instead of failing, so callers can pass a missing entity
        // through without a separate check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdverMainInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
