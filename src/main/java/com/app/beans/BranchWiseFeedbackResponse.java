/*
 * Unlike the flat list replies, data is one object, and its FEED_LIST array holds the rows.
 * Callers go getData().getFEEDLIST(), and either level is null when the reply leaves its key out.
 * Gson fills every field by its @SerializedName key, and no setters exist.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the feedbackbranchWiseCount reply: data holds FEED_LIST, one entry per
 * branch with its count of open feedback.
 */
public class BranchWiseFeedbackResponse {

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

        @SerializedName("FEED_LIST")
        private List<FEEDLISTBean> FEEDLIST;

        public List<FEEDLISTBean> getFEEDLIST() {
            return FEEDLIST;
        }
    }

    public static class FEEDLISTBean {

        @SerializedName("BRANCH_NAME")
        private String BRANCHNAME;
        @SerializedName("BRANCH_CODE")
        private String BRANCHCODE;
        /**
         * The count arrives as a string, so it must be parsed before comparing or adding.
         */
        @SerializedName("FEED_COUNT")
        private String FEEDCOUNT;

        public String getBRANCHNAME() {
            return BRANCHNAME;
        }

        public String getBRANCHCODE() {
            return BRANCHCODE;
        }

        public String getFEEDCOUNT() {
            return FEEDCOUNT;
        }
    }
}
