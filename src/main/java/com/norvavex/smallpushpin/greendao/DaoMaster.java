/*
 * Defines the database schema at version 7 and the way into it. The static createAllTables and
 * dropAllTables run each table DAO's DDL. The constructor registers the seventeen DAO classes so
 * their configs fill daoConfigMap, and newSession hands that map to a DaoSession. The nested
 * helpers decide when the DDL runs: OpenHelper creates all tables when the database is first made,
 * and DevOpenHelper answers a version change by dropping and recreating every table. A DAO must
 * appear in createAllTables, dropAllTables and the constructor alike, or its table or config is
 * absent.
 */
package com.norvavex.smallpushpin.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the open helpers as the database version; raising it makes an existing database run
     * onUpgrade, which under DevOpenHelper erases all stored rows.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdvClickInfoBeanDao.createTable(db, ifNotExists);
        AdvKeyClickInfoBeanDao.createTable(db, ifNotExists);
        AdvKeyShowInfoBeanDao.createTable(db, ifNotExists);
        AdvLaunchClickInfoBeanDao.createTable(db, ifNotExists);
        AdvLaunchShowInfoBeanDao.createTable(db, ifNotExists);
        AdvPopClickInfoBeanDao.createTable(db, ifNotExists);
        AdvPopShowInfoBeanDao.createTable(db, ifNotExists);
        AdvShowInfoBeanDao.createTable(db, ifNotExists);
        AdverBannerBeanDao.createTable(db, ifNotExists);
        AdverLauncherBeanDao.createTable(db, ifNotExists);
        AdverMainInfoBeanDao.createTable(db, ifNotExists);
        AdverMainPopDaoBeanDao.createTable(db, ifNotExists);
        AdverOpenLockBeanDao.createTable(db, ifNotExists);
        AppUseTimeBeanDao.createTable(db, ifNotExists);
        MyKeyListBeanDao.createTable(db, ifNotExists);
        MyKeySaveBeanDao.createTable(db, ifNotExists);
        keyUseDataBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdvClickInfoBeanDao.dropTable(db, ifExists);
        AdvKeyClickInfoBeanDao.dropTable(db, ifExists);
        AdvKeyShowInfoBeanDao.dropTable(db, ifExists);
        AdvLaunchClickInfoBeanDao.dropTable(db, ifExists);
        AdvLaunchShowInfoBeanDao.dropTable(db, ifExists);
        AdvPopClickInfoBeanDao.dropTable(db, ifExists);
        AdvPopShowInfoBeanDao.dropTable(db, ifExists);
        AdvShowInfoBeanDao.dropTable(db, ifExists);
        AdverBannerBeanDao.dropTable(db, ifExists);
        AdverLauncherBeanDao.dropTable(db, ifExists);
        AdverMainInfoBeanDao.dropTable(db, ifExists);
        AdverMainPopDaoBeanDao.dropTable(db, ifExists);
        AdverOpenLockBeanDao.dropTable(db, ifExists);
        AppUseTimeBeanDao.dropTable(db, ifExists);
        MyKeyListBeanDao.dropTable(db, ifExists);
        MyKeySaveBeanDao.dropTable(db, ifExists);
        keyUseDataBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database, running onCreate or onUpgrade as its
        // stored version requires, before the master is built on it.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the Android database in greenDAO's StandardDatabase so both constructors share the
     * Database-based path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Each registerDaoClass call adds that DAO's config to daoConfigMap; DaoSession looks every
     * DAO up in that map and clones the entry, so a class left out here fails when a session is
     * created.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdvClickInfoBeanDao.class);
        registerDaoClass(AdvKeyClickInfoBeanDao.class);
        registerDaoClass(AdvKeyShowInfoBeanDao.class);
        registerDaoClass(AdvLaunchClickInfoBeanDao.class);
        registerDaoClass(AdvLaunchShowInfoBeanDao.class);
        registerDaoClass(AdvPopClickInfoBeanDao.class);
        registerDaoClass(AdvPopShowInfoBeanDao.class);
        registerDaoClass(AdvShowInfoBeanDao.class);
        registerDaoClass(AdverBannerBeanDao.class);
        registerDaoClass(AdverLauncherBeanDao.class);
        registerDaoClass(AdverMainInfoBeanDao.class);
        registerDaoClass(AdverMainPopDaoBeanDao.class);
        registerDaoClass(AdverOpenLockBeanDao.class);
        registerDaoClass(AppUseTimeBeanDao.class);
        registerDaoClass(MyKeyListBeanDao.class);
        registerDaoClass(MyKeySaveBeanDao.class);
        registerDaoClass(keyUseDataBeanDao.class);
    }
    
    /**
     * Uses session-scoped identity, so within one session a row loaded twice by key maps to the
     * same entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick the identity scope type that the new session applies to all of its
     * DAOs.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Passes false for ifNotExists because this runs only when the database is newly created
         * and none of the tables exist yet.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Ignores both version numbers: going from 6 to 7 or any other pair, every table is
         * dropped with IF EXISTS, so tables absent from the old schema cause no error, then
         * rebuilt empty through onCreate.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
