/*
 * Reply whose response groups a weeks record, a year record, a list of DmentBean entries and two
 * lists of ClassesGson id and title pairs, class_cate and floor. FindGson, SuguanGson and ZilvGson
 * reuse the same ResponseBean.
 */
package com.callano.dragon.bean;

import java.util.List;

public class LifeGson extends CodeGson<LifeGson.ResponseBean> {

    public static class ResponseBean {
        private WeeksBean weeks;
        private YearBean year;
        private List<DmentBean> dment;
        private List<ClassesGson.ResponseBean> class_cate;
        private List<ClassesGson.ResponseBean> floor;

        public WeeksBean getWeeks() {
            return weeks;
        }

        public YearBean getYear() {
            return year;
        }

        public List<DmentBean> getDment() {
            return dment;
        }

        public List<ClassesGson.ResponseBean> getClass_cate() {
            return class_cate;
        }

        public List<ClassesGson.ResponseBean> getFloor() {
            return floor;
        }
    }

    /**
     * All four fields arrive as strings, dates and weeks_num included, so any arithmetic on them
     * needs parsing first.
     */
    public static class WeeksBean {
        private String id;
        private String dates;
        private String weeks_num;
        private String week;

        public String getId() {
            return id;
        }

        public String getDates() {
            return dates;
        }

        public String getWeeks_num() {
            return weeks_num;
        }

        public String getWeek() {
            return week;
        }
    }

    public static class YearBean {
        private String id;
        private String year;

        public String getId() {
            return id;
        }

        public String getYear() {
            return year;
        }
    }

    /**
     * Like YearBean, an id plus one string value; every nested bean here is read-only.
     */
    public static class DmentBean {
        private String id;
        private String dment;

        public String getId() {
            return id;
        }

        public String getDment() {
            return dment;
        }
    }
}
