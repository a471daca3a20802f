package com.alreto.www.zhihuijiaoyu.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.google.gson.Gson;

/**
 * The local coursewares: each kept as its JSON with its uuid, published id and state.
 */
public class DbManager extends SQLiteOpenHelper {
    /** State of a stored courseware while it is being published; it is not overwritten then. */
    public static final int STATE_PUBLISHING = 1;
    private static DbManager instance;

    private DbManager() {
        super(MyApp.getInstance(), "zhihuijiaoyu.db", null, 1);
    }

    private static synchronized SQLiteDatabase db() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE courseware (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE,"
                + " publish_id TEXT, state INTEGER, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the courseware or updates the row with its uuid and returns the row's id; -2 while
     * the stored copy is being published.
     */
    public static synchronized int updateCourseware(Courseware courseware) {
        SQLiteDatabase db = db();
        ContentValues values = new ContentValues();
        values.put("publish_id", String.valueOf(courseware.id));
        values.put("state", courseware.state);
        values.put("json", courseware.toJson());
        try (Cursor c = db.rawQuery("SELECT id, state FROM courseware WHERE uuid = ?", new String[]{courseware.uuid})) {
            if (c.moveToFirst()) {
                if (c.getInt(1) == STATE_PUBLISHING) {
                    return -2;
                }
                db.update("courseware", values, "id = ?", new String[]{String.valueOf(c.getInt(0))});
                return c.getInt(0);
            }
        }
        values.put("uuid", courseware.uuid);
        return (int) db.insert("courseware", null, values);
    }

    public static synchronized void deleteCourseware(Courseware courseware) {
        db().delete("courseware", "uuid = ?", new String[]{courseware.uuid});
    }

    /**
     * The stored courseware with this published id, or null.
     */
    public static synchronized Courseware getCoursewareid(String id) {
        try (Cursor c = db().rawQuery("SELECT json FROM courseware WHERE publish_id = ?", new String[]{id})) {
            return c.moveToFirst() ? new Gson().fromJson(c.getString(0), Courseware.class) : null;
        }
    }
}
