/*
 * Gson fills status, msg and the data array by their @SerializedName keys, and callers read them
 * only through the getters, since there are no setters. Each entry keeps its branch name, code and
 * total as the server's strings.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branchWiseCollection reply: one data entry per branch of a region with
 * its collected total.
 */
public class BranchWiseCollectionResponse {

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

        @SerializedName("BRANCH_NAME")
        private String BRANCHNAME;
        @SerializedName("BRANCH_CODE")
        private String BRANCHCODE;
        /**
         * This key is mixed case, unlike its upper-case neighbours, and must match the JSON
         * exactly or the field stays null.
         */
        @SerializedName("TotalAmount")
        private String TotalAmount;

        public String getBRANCHNAME() {
            return BRANCHNAME;
        }

        public String getBRANCHCODE() {
            return BRANCHCODE;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }
    }
}
