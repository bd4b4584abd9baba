package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getSingleFeesPendingForStandard reply: the students of one standard
 * and branch with an unpaid amount for one fee head.
 */
public class PendingFeesForSingleStandardResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("STUDENT_CODE")
        private String STUDENTCODE;
        @SerializedName("STUDENT_NAME")
        private String STUDENTNAME;
        @SerializedName("AMOUNT")
        private String AMOUNT;

        public String getSTUDENTCODE() {
            return STUDENTCODE;
        }

        public String getSTUDENTNAME() {
            return STUDENTNAME;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }
    }
}
