/*
 * One checklist item parsed from a reply, with id, title, extra, score and cate_id as read-only
 * strings. It also has fields with setters that the client updates: imgUrl, the hasChoose and
 * hasCamera flags, the AnswerGson options and a bitmap.
 */
package com.callano.dragon.bean;

import android.graphics.Bitmap;

import java.util.List;

public class TimuBean {

    private String id;
    private String title;
    private String extra;
    private String score;
    private String cate_id;
    private String imgUrl;
    private boolean hasChoose;
    private boolean hasCamera;
    private List<AnswerGson> questionList;
    /**
     * transient keeps Gson from reading or writing this field, so the bitmap lives only in memory
     * and a parsed item starts with null.
     */
    private transient Bitmap bitmap;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExtra() {
        return extra;
    }

    public String getScore() {
        return score;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isHasChoose() {
        return hasChoose;
    }

    public void setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
    }

    public boolean isHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public List<AnswerGson> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<AnswerGson> questionList) {
        this.questionList = questionList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
