/*
 * Builds the session's DAO from the config DaoMaster collected, giving it its own identity scope
 * of the requested type.
 */
package com.soudao.test.greendao;

import com.velnotor.dao.LocationInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, for the entity types they serve.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig locationInfoDaoDaoConfig;

    private final LocationInfoDaoDao locationInfoDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set on the next line belongs to this session alone and
        // is not shared with other sessions built from the same map.
        locationInfoDaoDaoConfig = daoConfigMap.get(LocationInfoDaoDao.class).clone();
        locationInfoDaoDaoConfig.initIdentityScope(type);

        locationInfoDaoDao = new LocationInfoDaoDao(locationInfoDaoDaoConfig, this);

        registerDao(LocationInfoDao.class, locationInfoDaoDao);
    }

    public LocationInfoDaoDao getLocationInfoDaoDao() {
        return locationInfoDaoDao;
    }
}
