/*
 * Keeps MyKeyListBean objects in the MY_KEY_LIST_BEAN table via greenDAO's AbstractDao; rows have
 * an INTEGER "_id" primary key and one TEXT column, named ADVERBANNERINFO here. The static methods
 * create and drop the table. The base class calls bindValues, readKey, readEntity and
 * updateKeyAfterInsert to move data between entities and rows, and it relies on the column order
 * fixed in Properties.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.MyKeyListBean;

/** 
 * DAO for table "MY_KEY_LIST_BEAN".
*/
public class MyKeyListBeanDao extends AbstractDao<MyKeyListBean, Long> {

    public static final String TABLENAME = "MY_KEY_LIST_BEAN";

    /**
     * Properties of entity MyKeyListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This column reuses the name ADVERBANNERINFO, but it lives in MY_KEY_LIST_BEAN, so
         * queries built with this constant only touch this table.
         */
        public final static Property Adverbannerinfo = new Property(1, String.class, "adverbannerinfo", false, "ADVERBANNERINFO");
    }


    public MyKeyListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MyKeyListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list order must match the Property ordinals, because readEntity reads
        // positionally from offset+0 and offset+1.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_KEY_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADVERBANNERINFO\" TEXT);"); // 1: adverbannerinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_KEY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyKeyListBean entity) {
        // Clearing is needed because null fields are left unbound; without it, a reused statement
        // would write the prior entity's id or text in place of NULL.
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
    protected final void bindValues(SQLiteStatement stmt, MyKeyListBean entity) {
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
     * Builds a new entity from two columns starting at offset, so offset 2 reads id from column 2
     * and text from column 3; SQL NULL becomes a null field.
     */
    @Override
    public MyKeyListBean readEntity(Cursor cursor, int offset) {
        MyKeyListBean entity = new MyKeyListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // adverbannerinfo
        );
        return entity;
    }
     
    /**
     * Reuses the given entity instead of allocating one, with the same column layout as the method
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, MyKeyListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdverbannerinfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Stores the row id that SQLite assigned on the entity and returns it as the key; row 9 leaves
     * getId() at 9.
     */
    @Override
    protected final Long updateKeyAfterInsert(MyKeyListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyKeyListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyKeyListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
