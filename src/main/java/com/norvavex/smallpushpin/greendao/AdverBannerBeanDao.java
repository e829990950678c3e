/*
 * Maps AdverBannerBean objects to rows of the ADVER_BANNER_BEAN SQLite table through greenDAO's
 * AbstractDao; the table has an INTEGER primary key "_id" and one TEXT column. The static
 * createTable and dropTable manage the schema. The base class calls bindValues when writing,
 * readKey and readEntity when reading rows, and updateKeyAfterInsert once an insert returns a row
 * id. Properties fixes the column order, with id first and text second.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.AdverBannerBean;

/** 
 * DAO for table "ADVER_BANNER_BEAN".
*/
public class AdverBannerBeanDao extends AbstractDao<AdverBannerBean, Long> {

    public static final String TABLENAME = "ADVER_BANNER_BEAN";

    /**
     * Properties of entity AdverBannerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this key to cursor column offset+0 and to bind index 1; the true flag
         * marks it as the primary key held in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adverbannerinfo = new Property(1, String.class, "adverbannerinfo", false, "ADVERBANNERINFO");
    }


    public AdverBannerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdverBannerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_BANNER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVERBANNERINFO\" TEXT);"); // 1: adverbannerinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_BANNER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverBannerBean entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's values. An unbound "_id" goes in as NULL, and SQLite
        // then assigns the row id itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adverbannerinfo = entity.getAdverbannerinfo();
        if (adverbannerinfo != null) {
            stmt.bindString(2, adverbannerinfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverBannerBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adverbannerinfo = entity.getAdverbannerinfo();
        if (adverbannerinfo != null) {
            stmt.bindString(2, adverbannerinfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from two adjacent columns starting at offset and maps SQL NULL to a null
     * field; with offset 3, id comes from column 3 and the text from column 4.
     */
    @Override
    public AdverBannerBean readEntity(Cursor cursor, int offset) {
        AdverBannerBean entity = new AdverBannerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // adverbannerinfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdverBannerBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdverbannerinfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Writes SQLite's row id back into the entity so that later update or delete calls find its
     * key; an entity inserted with a null id that is given row 7 then returns 7 from getId().
     */
    @Override
    protected final Long updateKeyAfterInsert(AdverBannerBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdverBannerBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdverBannerBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
