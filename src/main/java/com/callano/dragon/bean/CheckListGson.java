/*
 * Reply whose response is a list of titled groups; each group holds SecondBean entries, which in
 * turn hold TimuBean items.
 */
package com.callano.dragon.bean;

import java.util.List;

public class CheckListGson extends CodeGson<List<CheckListGson.ResponseBean>> {

    public static class ResponseBean {
        private String title;
        private List<SecondBean> second;

        public String getTitle() {
            return title;
        }

        public List<SecondBean> getSecond() {
            return second;
        }
    }
}
