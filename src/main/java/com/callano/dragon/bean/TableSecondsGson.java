/*
 * Second-level score row under a CheckTableGson2 section, with title, second_score and averaging
 * as strings; the last two have setters, so the client can overwrite the parsed values.
 */
package com.callano.dragon.bean;

public class TableSecondsGson {

    private String title;
    private String second_score;
    private String averaging;

    public String getTitle() {
        return title;
    }

    public String getSecond_score() {
        return second_score;
    }

    public void setSecond_score(String second_score) {
        this.second_score = second_score;
    }

    public String getAveraging() {
        return averaging;
    }

    public void setAveraging(String averaging) {
        this.averaging = averaging;
    }
}
