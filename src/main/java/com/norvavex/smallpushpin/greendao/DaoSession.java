/*
 * Gives one database a separate set of seventeen entity DAOs, each with its own identity scope.
 * The constructor takes the per-DAO configs that DaoMaster registered, clones each one and sets
 * its identity scope type. It then builds each DAO on its clone with this session as owner and
 * registers each DAO under its entity class for the base session's generic entity methods. The
 * config fields are kept so clear can empty every identity cache at once, and the getters return
 * the DAO instances made here, which last as long as the session.
 */
package com.norvavex.smallpushpin.greendao;

import com.norvavex.smallpushpin.greendao.bean.AdvClickInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvKeyClickInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvKeyShowInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvLaunchClickInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvLaunchShowInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvPopClickInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvPopShowInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdvShowInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdverBannerBean;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.greendao.bean.AdverMainInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdverMainPopDaoBean;
import com.norvavex.smallpushpin.greendao.bean.AdverOpenLockBean;
import com.norvavex.smallpushpin.greendao.bean.AppUseTimeBean;
import com.norvavex.smallpushpin.greendao.bean.MyKeyListBean;
import com.norvavex.smallpushpin.greendao.bean.MyKeySaveBean;
import com.norvavex.smallpushpin.greendao.bean.keyUseDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each holds its DAO's identity scope, so entity
     * caches are not shared with other sessions.
     */
    private final DaoConfig advClickInfoBeanDaoConfig;
    private final DaoConfig advKeyClickInfoBeanDaoConfig;
    private final DaoConfig advKeyShowInfoBeanDaoConfig;
    private final DaoConfig advLaunchClickInfoBeanDaoConfig;
    private final DaoConfig advLaunchShowInfoBeanDaoConfig;
    private final DaoConfig advPopClickInfoBeanDaoConfig;
    private final DaoConfig advPopShowInfoBeanDaoConfig;
    private final DaoConfig advShowInfoBeanDaoConfig;
    private final DaoConfig adverBannerBeanDaoConfig;
    private final DaoConfig adverLauncherBeanDaoConfig;
    private final DaoConfig adverMainInfoBeanDaoConfig;
    private final DaoConfig adverMainPopDaoBeanDaoConfig;
    private final DaoConfig adverOpenLockBeanDaoConfig;
    private final DaoConfig appUseTimeBeanDaoConfig;
    private final DaoConfig myKeyListBeanDaoConfig;
    private final DaoConfig myKeySaveBeanDaoConfig;
    private final DaoConfig keyUseDataBeanDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned unchanged by the
     * getters below.
     */
    private final AdvClickInfoBeanDao advClickInfoBeanDao;
    private final AdvKeyClickInfoBeanDao advKeyClickInfoBeanDao;
    private final AdvKeyShowInfoBeanDao advKeyShowInfoBeanDao;
    private final AdvLaunchClickInfoBeanDao advLaunchClickInfoBeanDao;
    private final AdvLaunchShowInfoBeanDao advLaunchShowInfoBeanDao;
    private final AdvPopClickInfoBeanDao advPopClickInfoBeanDao;
    private final AdvPopShowInfoBeanDao advPopShowInfoBeanDao;
    private final AdvShowInfoBeanDao advShowInfoBeanDao;
    private final AdverBannerBeanDao adverBannerBeanDao;
    private final AdverLauncherBeanDao adverLauncherBeanDao;
    private final AdverMainInfoBeanDao adverMainInfoBeanDao;
    private final AdverMainPopDaoBeanDao adverMainPopDaoBeanDao;
    private final AdverOpenLockBeanDao adverOpenLockBeanDao;
    private final AppUseTimeBeanDao appUseTimeBeanDao;
    private final MyKeyListBeanDao myKeyListBeanDao;
    private final MyKeySaveBeanDao myKeySaveBeanDao;
    private final keyUseDataBeanDao keyUseDataBeanDao;

    /**
     * DaoMaster.newSession passes its own daoConfigMap and the chosen scope type, which applies to
     * all seventeen DAOs alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database that every DAO of this session reads and writes.
        super(db);

        // Cloning matters: setting up the identity scope on the master's shared config would let
        // every session from one DaoMaster share a single cache. If daoConfigMap has no entry for
        // the class, get returns null and this line throws NullPointerException.
        advClickInfoBeanDaoConfig = daoConfigMap.get(AdvClickInfoBeanDao.class).clone();
        // With IdentityScopeType.Session this gives the DAO a cache of loaded entities keyed by
        // their keys.
        advClickInfoBeanDaoConfig.initIdentityScope(type);

        advKeyClickInfoBeanDaoConfig = daoConfigMap.get(AdvKeyClickInfoBeanDao.class).clone();
        advKeyClickInfoBeanDaoConfig.initIdentityScope(type);

        advKeyShowInfoBeanDaoConfig = daoConfigMap.get(AdvKeyShowInfoBeanDao.class).clone();
        advKeyShowInfoBeanDaoConfig.initIdentityScope(type);

        advLaunchClickInfoBeanDaoConfig = daoConfigMap.get(AdvLaunchClickInfoBeanDao.class).clone();
        advLaunchClickInfoBeanDaoConfig.initIdentityScope(type);

        advLaunchShowInfoBeanDaoConfig = daoConfigMap.get(AdvLaunchShowInfoBeanDao.class).clone();
        advLaunchShowInfoBeanDaoConfig.initIdentityScope(type);

        advPopClickInfoBeanDaoConfig = daoConfigMap.get(AdvPopClickInfoBeanDao.class).clone();
        advPopClickInfoBeanDaoConfig.initIdentityScope(type);

        advPopShowInfoBeanDaoConfig = daoConfigMap.get(AdvPopShowInfoBeanDao.class).clone();
        advPopShowInfoBeanDaoConfig.initIdentityScope(type);

        advShowInfoBeanDaoConfig = daoConfigMap.get(AdvShowInfoBeanDao.class).clone();
        advShowInfoBeanDaoConfig.initIdentityScope(type);

        adverBannerBeanDaoConfig = daoConfigMap.get(AdverBannerBeanDao.class).clone();
        adverBannerBeanDaoConfig.initIdentityScope(type);

        adverLauncherBeanDaoConfig = daoConfigMap.get(AdverLauncherBeanDao.class).clone();
        adverLauncherBeanDaoConfig.initIdentityScope(type);

        adverMainInfoBeanDaoConfig = daoConfigMap.get(AdverMainInfoBeanDao.class).clone();
        adverMainInfoBeanDaoConfig.initIdentityScope(type);

        adverMainPopDaoBeanDaoConfig = daoConfigMap.get(AdverMainPopDaoBeanDao.class).clone();
        adverMainPopDaoBeanDaoConfig.initIdentityScope(type);

        adverOpenLockBeanDaoConfig = daoConfigMap.get(AdverOpenLockBeanDao.class).clone();
        adverOpenLockBeanDaoConfig.initIdentityScope(type);

        // The same clone-then-scope step for the AppUseTimeBean table; every one of the seventeen
        // pairs follows this pattern.
        appUseTimeBeanDaoConfig = daoConfigMap.get(AppUseTimeBeanDao.class).clone();
        appUseTimeBeanDaoConfig.initIdentityScope(type);

        myKeyListBeanDaoConfig = daoConfigMap.get(MyKeyListBeanDao.class).clone();
        myKeyListBeanDaoConfig.initIdentityScope(type);

        myKeySaveBeanDaoConfig = daoConfigMap.get(MyKeySaveBeanDao.class).clone();
        myKeySaveBeanDaoConfig.initIdentityScope(type);

        // Last of the clone-and-scope pairs. Adding an entity type means adding a config field, a
        // pair like this, a DAO construction, a registerDao call, a clear line and a getter, as
        // well as its entries in DaoMaster.
        keyUseDataBeanDaoConfig = daoConfigMap.get(keyUseDataBeanDao.class).clone();
        keyUseDataBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are cloned and scoped, because each constructor
        // receives its finished config and this session.
        advClickInfoBeanDao = new AdvClickInfoBeanDao(advClickInfoBeanDaoConfig, this);
        advKeyClickInfoBeanDao = new AdvKeyClickInfoBeanDao(advKeyClickInfoBeanDaoConfig, this);
        advKeyShowInfoBeanDao = new AdvKeyShowInfoBeanDao(advKeyShowInfoBeanDaoConfig, this);
        advLaunchClickInfoBeanDao = new AdvLaunchClickInfoBeanDao(advLaunchClickInfoBeanDaoConfig, this);
        advLaunchShowInfoBeanDao = new AdvLaunchShowInfoBeanDao(advLaunchShowInfoBeanDaoConfig, this);
        advPopClickInfoBeanDao = new AdvPopClickInfoBeanDao(advPopClickInfoBeanDaoConfig, this);
        advPopShowInfoBeanDao = new AdvPopShowInfoBeanDao(advPopShowInfoBeanDaoConfig, this);
        advShowInfoBeanDao = new AdvShowInfoBeanDao(advShowInfoBeanDaoConfig, this);
        adverBannerBeanDao = new AdverBannerBeanDao(adverBannerBeanDaoConfig, this);
        adverLauncherBeanDao = new AdverLauncherBeanDao(adverLauncherBeanDaoConfig, this);
        adverMainInfoBeanDao = new AdverMainInfoBeanDao(adverMainInfoBeanDaoConfig, this);
        adverMainPopDaoBeanDao = new AdverMainPopDaoBeanDao(adverMainPopDaoBeanDaoConfig, this);
        adverOpenLockBeanDao = new AdverOpenLockBeanDao(adverOpenLockBeanDaoConfig, this);
        // AppUseTimeBeanDao gets its cloned config here, so its inserts and reads use this
        // session's identity scope for that table.
        appUseTimeBeanDao = new AppUseTimeBeanDao(appUseTimeBeanDaoConfig, this);
        myKeyListBeanDao = new MyKeyListBeanDao(myKeyListBeanDaoConfig, this);
        myKeySaveBeanDao = new MyKeySaveBeanDao(myKeySaveBeanDaoConfig, this);
        keyUseDataBeanDao = new keyUseDataBeanDao(keyUseDataBeanDaoConfig, this);

        // Maps each entity class to its DAO so the inherited session methods that take only an
        // entity can find the matching DAO; a bean class missing here cannot go through those
        // methods.
        registerDao(AdvClickInfoBean.class, advClickInfoBeanDao);
        registerDao(AdvKeyClickInfoBean.class, advKeyClickInfoBeanDao);
        registerDao(AdvKeyShowInfoBean.class, advKeyShowInfoBeanDao);
        registerDao(AdvLaunchClickInfoBean.class, advLaunchClickInfoBeanDao);
        registerDao(AdvLaunchShowInfoBean.class, advLaunchShowInfoBeanDao);
        registerDao(AdvPopClickInfoBean.class, advPopClickInfoBeanDao);
        registerDao(AdvPopShowInfoBean.class, advPopShowInfoBeanDao);
        registerDao(AdvShowInfoBean.class, advShowInfoBeanDao);
        registerDao(AdverBannerBean.class, adverBannerBeanDao);
        registerDao(AdverLauncherBean.class, adverLauncherBeanDao);
        registerDao(AdverMainInfoBean.class, adverMainInfoBeanDao);
        registerDao(AdverMainPopDaoBean.class, adverMainPopDaoBeanDao);
        registerDao(AdverOpenLockBean.class, adverOpenLockBeanDao);
        // Registering AppUseTimeBean lets a bean of that class be passed straight to inherited
        // session methods such as insert, update and delete.
        registerDao(AppUseTimeBean.class, appUseTimeBeanDao);
        registerDao(MyKeyListBean.class, myKeyListBeanDao);
        registerDao(MyKeySaveBean.class, myKeySaveBeanDao);
        registerDao(keyUseDataBean.class, keyUseDataBeanDao);
    }
    
    /**
     * Empties the identity cache of every DAO in this session without touching stored rows;
     * afterwards a load by key builds a new object from the database instead of returning one held
     * from earlier.
     */
    public void clear() {
        advClickInfoBeanDaoConfig.clearIdentityScope();
        advKeyClickInfoBeanDaoConfig.clearIdentityScope();
        advKeyShowInfoBeanDaoConfig.clearIdentityScope();
        advLaunchClickInfoBeanDaoConfig.clearIdentityScope();
        advLaunchShowInfoBeanDaoConfig.clearIdentityScope();
        advPopClickInfoBeanDaoConfig.clearIdentityScope();
        advPopShowInfoBeanDaoConfig.clearIdentityScope();
        advShowInfoBeanDaoConfig.clearIdentityScope();
        adverBannerBeanDaoConfig.clearIdentityScope();
        adverLauncherBeanDaoConfig.clearIdentityScope();
        adverMainInfoBeanDaoConfig.clearIdentityScope();
        adverMainPopDaoBeanDaoConfig.clearIdentityScope();
        adverOpenLockBeanDaoConfig.clearIdentityScope();
        appUseTimeBeanDaoConfig.clearIdentityScope();
        myKeyListBeanDaoConfig.clearIdentityScope();
        myKeySaveBeanDaoConfig.clearIdentityScope();
        // Clearing covers each DAO only because each config field is listed; a DAO added without a
        // line here would keep its cache across clear.
        keyUseDataBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on each call, created in the constructor and bound to this
     * session's identity scope.
     */
    public AdvClickInfoBeanDao getAdvClickInfoBeanDao() {
        return advClickInfoBeanDao;
    }

    public AdvKeyClickInfoBeanDao getAdvKeyClickInfoBeanDao() {
        return advKeyClickInfoBeanDao;
    }

    public AdvKeyShowInfoBeanDao getAdvKeyShowInfoBeanDao() {
        return advKeyShowInfoBeanDao;
    }

    public AdvLaunchClickInfoBeanDao getAdvLaunchClickInfoBeanDao() {
        return advLaunchClickInfoBeanDao;
    }

    public AdvLaunchShowInfoBeanDao getAdvLaunchShowInfoBeanDao() {
        return advLaunchShowInfoBeanDao;
    }

    public AdvPopClickInfoBeanDao getAdvPopClickInfoBeanDao() {
        return advPopClickInfoBeanDao;
    }

    public AdvPopShowInfoBeanDao getAdvPopShowInfoBeanDao() {
        return advPopShowInfoBeanDao;
    }

    public AdvShowInfoBeanDao getAdvShowInfoBeanDao() {
        return advShowInfoBeanDao;
    }

    public AdverBannerBeanDao getAdverBannerBeanDao() {
        return adverBannerBeanDao;
    }

    public AdverLauncherBeanDao getAdverLauncherBeanDao() {
        return adverLauncherBeanDao;
    }

    public AdverMainInfoBeanDao getAdverMainInfoBeanDao() {
        return adverMainInfoBeanDao;
    }

    public AdverMainPopDaoBeanDao getAdverMainPopDaoBeanDao() {
        return adverMainPopDaoBeanDao;
    }

    public AdverOpenLockBeanDao getAdverOpenLockBeanDao() {
        return adverOpenLockBeanDao;
    }

    /**
     * Same for AppUseTimeBeanDao, whose rows hold an id and two text columns.
     */
    public AppUseTimeBeanDao getAppUseTimeBeanDao() {
        return appUseTimeBeanDao;
    }

    public MyKeyListBeanDao getMyKeyListBeanDao() {
        return myKeyListBeanDao;
    }

    public MyKeySaveBeanDao getMyKeySaveBeanDao() {
        return myKeySaveBeanDao;
    }

    public keyUseDataBeanDao getKeyUseDataBeanDao() {
        return keyUseDataBeanDao;
    }

}
