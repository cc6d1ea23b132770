package com.velnotor.dao;

import com.velnotor.base.App;

/**
 * Keeps the meter's recorded points in the local database.
 */
public class SQLiteManager {

    public void insertData(LocationInfoDao info) {
        App.application.getDaoSession().getLocationInfoDaoDao().insert(info);
    }

    public void deleteAll() {
        App.application.getDaoSession().getLocationInfoDaoDao().deleteAll();
    }
}
