/*
 * Titled group of TimuBean items, nested inside each CheckListGson entry.
 */
package com.callano.dragon.bean;

import java.util.List;

public class SecondBean {

    private String title;
    private List<TimuBean> timu;

    public String getTitle() {
        return title;
    }

    public List<TimuBean> getTimu() {
        return timu;
    }
}
