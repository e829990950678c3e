/*
 * Maps MyKeySaveBean objects to MY_KEY_SAVE_BEAN rows through greenDAO's AbstractDao; the table
 * holds an INTEGER "_id" primary key and a TEXT column MYKEYSAVEINFO. createTable and dropTable
 * handle the schema. The base class writes through bindValues, reads through readKey and
 * readEntity, and calls updateKeyAfterInsert to copy each new row id onto the entity. All of these
 * rely on the id-then-text order in Properties.
 */
package com.norvavex.smallpushpin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norvavex.smallpushpin.greendao.bean.MyKeySaveBean;

/** 
 * DAO for table "MY_KEY_SAVE_BEAN".
*/
public class MyKeySaveBeanDao extends AbstractDao<MyKeySaveBean, Long> {

    public static final String TABLENAME = "MY_KEY_SAVE_BEAN";

    /**
     * Properties of entity MyKeySaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with cursor offset+0 and bind index 1; the true flag makes it the key
         * used by getKey and hasKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mykeysaveinfo = new Property(1, String.class, "mykeysaveinfo", false, "MYKEYSAVEINFO");
    }


    public MyKeySaveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MyKeySaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement adds IF NOT EXISTS, so repeating it on an existing
        // database is harmless; without the flag it fails when the table is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_KEY_SAVE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MYKEYSAVEINFO\" TEXT);"); // 1: mykeysaveinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_KEY_SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyKeySaveBean entity) {
        // Because null values are skipped, the reset is what makes a missing value land as NULL on
        // a reused statement; an unset "_id" lets SQLite choose the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mykeysaveinfo = entity.getMykeysaveinfo();
        if (mykeysaveinfo != null) {
            stmt.bindString(2, mykeysaveinfo);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, so both statement paths store the same
     * row; keep the two in sync.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyKeySaveBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mykeysaveinfo = entity.getMykeysaveinfo();
        if (mykeysaveinfo != null) {
            stmt.bindString(2, mykeysaveinfo);
        }
    }

    /**
     * Reads just the key column at offset and gives null for SQL NULL rather than the 0 that
     * getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyKeySaveBean readEntity(Cursor cursor, int offset) {
        MyKeySaveBean entity = new MyKeySaveBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mykeysaveinfo
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from columns offset and offset+1, turning SQL NULL into null, so
     * it matches the allocating readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, MyKeySaveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMykeysaveinfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Puts SQLite's new row id on the entity so that later updates or deletes find it; row 3 makes
     * getId() return 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(MyKeySaveBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyKeySaveBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyKeySaveBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
