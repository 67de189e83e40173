package com.callano.dragon.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with a numeric code, the message "msg" and a response of type T.
 */
public class CodeGson<T> {

    /**
     * Read as an int, so a non-numeric code in the JSON fails the parse.
     */
    private int code;
    /**
     * The JSON key "msg" fills this field.
     */
    @SerializedName("msg")
    private String message;
    private T response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
