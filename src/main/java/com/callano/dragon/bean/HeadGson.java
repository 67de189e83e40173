/*
 * Response wrapper whose HeadDetail keeps one string in the field logo; getPath and setPath read
 * and write that field.
 */
package com.callano.dragon.bean;

public class HeadGson extends BaseGson {

    private HeadDetail response;

    public HeadDetail getResponse() {
        return response;
    }

    public void setResponse(HeadDetail response) {
        this.response = response;
    }

    public class HeadDetail {

        private String logo;

        public String getPath() {
            return logo;
        }

        public void setPath(String path) {
            this.logo = path;
        }
    }
}
