/*
 * Gson maps data to one object whose ATTENDANCE array holds one row per day, reached by
 * getData().getATTENDANCE(). Rows are read-only after parsing and keep DATE, DAY, IS_MARKED and
 * IS_PRESENT as strings.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getSingleStudAttMonthly reply: data.ATTENDANCE has one entry per day of
 * the requested range for one student.
 */
public class GetSingleStudentAttendanceMonthlyResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("ATTENDANCE")
        private List<ATTENDANCEBean> ATTENDANCE;

        public List<ATTENDANCEBean> getATTENDANCE() {
            return ATTENDANCE;
        }

        public static class ATTENDANCEBean {

            @SerializedName("DATE")
            private String DATE;
            @SerializedName("DAY")
            private String DAY;
            /**
             * IS_MARKED comes apart from IS_PRESENT, so a reader has both strings to tell a day
             * that was never marked from one that was. Neither is turned into a boolean here.
             */
            @SerializedName("IS_MARKED")
            private String ISMARKED;
            @SerializedName("IS_PRESENT")
            private String ISPRESENT;

            public String getDATE() {
                return DATE;
            }

            public String getDAY() {
                return DAY;
            }

            public String getISMARKED() {
                return ISMARKED;
            }

            public String getISPRESENT() {
                return ISPRESENT;
            }
        }
    }
}
