package com.callano.dragon.utils;

import android.text.TextUtils;

public class RegexUtils {

    public static boolean MobileIsRight(String mobile) {
        // 11 digits, a 1 and then 3-9; e.g. "13800000000" passes and "12800000000" fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The message to show for a wrong number, or "" for a right one.
     */
    public static String checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "请输入手机号";
        }
        // Length is checked first, so a short number gets the length message rather than the
        // format one.
        if (mobile.length() != 11) {
            return "手机号长度应为11位";
        }
        return MobileIsRight(mobile) ? "" : "手机号格式不正确";
    }

    /**
     * 6-18 digits or letters.
     */
    public static boolean checkPassWord(String pwd) {
        return pwd != null && pwd.matches("[0-9A-Za-z]{6,18}");
    }
}
