/*
 * Article list reply. Each entry carries an id, a title, a description, a create_time string that
 * DeyuAdapter formats through TimeUtil, and a thumb image address that DeyuAdapter loads through
 * ImageLoadProxy.
 */
package com.callano.dragon.bean;

import java.util.List;

public class DeyuArticleGson extends CodeGson<List<DeyuArticleGson.ResponseBean>> {

    public static class ResponseBean {
        private String id;
        private String title;
        private String description;
        private String create_time;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
