/*
 * Builds a greenDAO session that holds one DinTestDao. The constructor clones the DIN_TEST config
 * taken from the passed map and gives the clone an identity scope of the requested type. It then
 * creates the DAO on that clone and registers it for DinTest entities.
 */
package com.fensaro.hearwho.model.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dinTestDaoConfig;

    private final DinTestDao dinTestDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Only the clone receives the identity scope below, so the config object left in the map
        // is not changed by this session.
        dinTestDaoConfig = daoConfigMap.get(DinTestDao.class).clone();
        dinTestDaoConfig.initIdentityScope(type);

        dinTestDao = new DinTestDao(dinTestDaoConfig, this);

        registerDao(DinTest.class, dinTestDao);
    }
    
    /**
     * Empties the entity cache in this session's identity scope, while the stored rows stay as
     * they are.
     */
    public void clear() {
        dinTestDaoConfig.clearIdentityScope();
    }

    public DinTestDao getDinTestDao() {
        return dinTestDao;
    }

}
