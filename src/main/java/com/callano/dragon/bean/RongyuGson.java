/*
 * List reply; each entry carries a username, an award_name, a create_time string and a thum image
 * field, all read-only strings.
 */
package com.callano.dragon.bean;

import java.util.List;

public class RongyuGson extends CodeGson<List<RongyuGson.ResponseBean>> {

    public static class ResponseBean {
        private String username;
        private String award_name;
        private String create_time;
        private String thum;

        public String getUsername() {
            return username;
        }

        public String getAward_name() {
            return award_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getThum() {
            return thum;
        }
    }
}
