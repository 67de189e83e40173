package com.callano.dragon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database helper, holding the message list table.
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
        db.execSQL("CREATE TABLE message_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, create_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS message_list");
        onCreate(db);
    }
}
