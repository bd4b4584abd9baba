/*
 * Gson fills status, msg and the data array by their @SerializedName keys, and each element is one
 * feedback with its entry date, text and student name. Unlike FeedbackOfBranchResponse, data is a
 * plain array rather than an object wrapping FEED_LIST, and no feedback id is carried.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the feedbackStdBranchWiseCount reply: the parent feedback of one standard
 * and branch.
 */
public class FeedbackForTeacherResponse {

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

        @SerializedName("ENTRY_DATE")
        private String ENTRYDATE;
        @SerializedName("FEED_DESC")
        private String FEEDDESC;
        @SerializedName("STUDENT_NAME")
        private String STUDENTNAME;

        public String getENTRYDATE() {
            return ENTRYDATE;
        }

        public String getFEEDDESC() {
            return FEEDDESC;
        }

        public String getSTUDENTNAME() {
            return STUDENTNAME;
        }
    }
}
