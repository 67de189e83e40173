/*
 * Shows long or short toasts from text or a string resource, all through the one static context.
 * The resource overloads resolve the id with that context and pass the text on.
 */
package com.callano.dragon.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts on the application context set by init (done by MyApplication).
 */
public class ToastUtil {

    /**
     * This is null until init runs, and every show method depends on it.
     */
    private static Context context;

    /**
     * Pass the application context here: a static field holding an activity would keep that
     * activity alive.
     */
    public static void init(Context app) {
        context = app;
    }

    public static void showMyLongToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showMyLongToast(@StringRes int resId) {
        showMyLongToast(context.getString(resId));
    }

    public static void showMyShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMyShortToast(@StringRes int resId) {
        showMyShortToast(context.getString(resId));
    }
}
