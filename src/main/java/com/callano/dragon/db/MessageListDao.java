/*
 * Holds the MessageListDbHelper returned by getInstance and the context given at construction.
 */
package com.callano.dragon.db;

import android.content.Context;

public class MessageListDao {
    private MessageListDbHelper dbHelper;
    private Context mContext;

    public MessageListDao(Context context) {
        dbHelper = MessageListDbHelper.getInstance(context);
        mContext = context;
    }
}
