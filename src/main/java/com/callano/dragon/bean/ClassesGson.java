/*
 * Reply with a list of id and title pairs; DormGson and LifeGson reuse the same pair type.
 */
package com.callano.dragon.bean;

import java.util.List;

public class ClassesGson extends CodeGson<List<ClassesGson.ResponseBean>> {

    public static class ResponseBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
