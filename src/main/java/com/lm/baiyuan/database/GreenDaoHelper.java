package com.lm.baiyuan.database;

import android.content.Context;

/**
 * Opens the app's greenDAO database (the map search history). The session is shared, so opening
 * the map screen again reuses the same connection.
 */
public class GreenDaoHelper {

    private static final String DB_NAME = "search_history.db";
    private static DaoSession sDaoSession;

    private final Context mContext;

    public GreenDaoHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public DaoSession initDao() {
        synchronized (GreenDaoHelper.class) {
            if (sDaoSession == null) {
                DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(mContext, DB_NAME);
                sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
            }
            return sDaoSession;
        }
    }
}
