/*
 * Home entry with three fields, each with a setter: a title, a choose flag that HomeHAdapter maps
 * to the title's selected state, and a Drawable that HomeVAdapter shows directly.
 */
package com.callano.dragon.bean;

import android.graphics.drawable.Drawable;

public class HomeClassifyGson {

    private String title;
    private boolean choose;
    private Drawable drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
