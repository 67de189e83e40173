/*
 * Holder with one nested ResponseBean that declares no fields.
 */
package com.callano.dragon.bean;

public class WatchRecordBean {

    public static class ResponseBean {
    }
}
