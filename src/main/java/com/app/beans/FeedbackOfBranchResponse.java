/*
 * Gson maps the reply onto two levels: data is a single object, and its FEED_LIST array holds the
 * rows. Readers call getData().getFEEDLIST() and should expect null at either level when a key is
 * missing. FEEDLISTBean is nested in the outer class, not in DataBean.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the feedbackOfBranchList reply: data holds FEED_LIST, the open parent
 * feedback of one branch.
 */
public class FeedbackOfBranchResponse {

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

        /**
         * FEED_ID is kept as the server's string and is the only identifier each row carries in
         * this reply.
         */
        @SerializedName("FEED_ID")
        private String FEEDID;
        @SerializedName("FEED_DESC")
        private String FEEDDESC;
        @SerializedName("ENTRY_DATE")
        private String ENTRYDATE;
        @SerializedName("STUDENT_CODE")
        private String STUDENTCODE;

        public String getFEEDID() {
            return FEEDID;
        }

        public String getFEEDDESC() {
            return FEEDDESC;
        }

        public String getENTRYDATE() {
            return ENTRYDATE;
        }

        public String getSTUDENTCODE() {
            return STUDENTCODE;
        }
    }
}
