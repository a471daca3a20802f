package com.alreto.www.zhihuijiaoyu.module;

import android.app.Application;

import com.alreto.www.zhihuijiaoyu.entity.Entity1203;
import com.google.gson.Gson;

/**
 * The application. Sign-in is not part of this app: a signed-in device keeps the login answer
 * (trade code 1203) as JSON under "entity1203" in the "config" SharedPreferences, and
 * getEntity1203 reads it back.
 */
public class MyApp extends Application {
    public static final String PREFS = "config";
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Entity1203 getEntity1203() {
        String json = instance.getSharedPreferences(PREFS, MODE_PRIVATE).getString("entity1203", null);
        return json == null ? null : new Gson().fromJson(json, Entity1203.class);
    }
}
