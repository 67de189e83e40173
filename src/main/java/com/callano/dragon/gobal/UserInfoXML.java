/*
 * Wraps the private "user_info" preferences file for reading the user's uid and token.
 */
package com.callano.dragon.gobal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data kept in SharedPreferences; empty strings until stored.
 */
public class UserInfoXML {

    private final SharedPreferences sp;

    private UserInfoXML(Context context) {
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; no instance is kept between calls.
     */
    public static UserInfoXML getInstance(Context context) {
        return new UserInfoXML(context);
    }

    public String getUid() {
        return sp.getString("uid", "");
    }

    public String getToken() {
        return sp.getString("token", "");
    }
}
