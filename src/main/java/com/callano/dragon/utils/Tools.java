/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.callano.dragon.utils;

import android.os.Environment;

public class Tools {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
