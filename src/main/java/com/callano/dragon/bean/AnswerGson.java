/*
 * One answer option: extra text, a score kept as a string, and a choose flag whose setter lets the
 * client mark it after parsing.
 */
package com.callano.dragon.bean;

public class AnswerGson {

    private String extra;
    private String score;
    private boolean choose;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
