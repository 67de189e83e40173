/*
 * Reply header with a string code and a message, both read-only.
 */
package com.callano.dragon.bean;

public class BaseGson {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
