/*
 * Score table reply. The response carries the overall score and average as strings, plus one
 * ArrBean row per section; each row has its own title, total, average and second-level
 * TableSecondsGson rows.
 */
package com.callano.dragon.bean;

import java.util.List;

public class CheckTableGson2 extends CodeGson<CheckTableGson2.ResponseBean> {

    public static class ResponseBean {
        private String total_score;
        private String total_averaging;
        private List<ArrBean> arr;

        public String getTotal_score() {
            return total_score;
        }

        public String getTotal_averaging() {
            return total_averaging;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public static class ArrBean {
            private String title;
            private String sum_score;
            private String averaging;
            /**
             * Unlike the parsed fields beside it, this one has a setter, so the client can set it
             * after parsing; Gson also fills it when the reply has that key.
             */
            private boolean hasNotChild;
            private List<TableSecondsGson> second;

            public String getTitle() {
                return title;
            }

            public String getSum_score() {
                return sum_score;
            }

            public String getAveraging() {
                return averaging;
            }

            public boolean isHasNotChild() {
                return hasNotChild;
            }

            public void setHasNotChild(boolean hasNotChild) {
                this.hasNotChild = hasNotChild;
            }

            public List<TableSecondsGson> getSecond() {
                return second;
            }
        }
    }
}
