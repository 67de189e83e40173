/*
 * Opens dragon.db at version 1 through one shared helper. getInstance passes the application
 * context, so the singleton holds no activity, and the empty onCreate and onUpgrade create or
 * migrate no tables themselves.
 */
package com.callano.dragon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database helper.
 */
public class MessageListDbHelper extends SQLiteOpenHelper {

    private static MessageListDbHelper instance;

    private MessageListDbHelper(Context context) {
        super(context, "dragon.db", null, 1);
    }

    public static synchronized MessageListDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessageListDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
