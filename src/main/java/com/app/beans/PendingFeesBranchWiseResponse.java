/*
 * Gson fills this from the reply by reflection, with one DataBean per array element in data. Every
 * field is a String, so the totals must be parsed before any sum or comparison.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branchWiseFeesPending reply: one data entry per branch with the fees due
 * and the amount collected.
 */
public class PendingFeesBranchWiseResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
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
         * Both amounts are text: a JSON number such as 5000 is read by Gson as the string "5000",
         * and a missing key leaves null.
         */
        @SerializedName("FEES_TOTAL")
        private String FEESTOTAL;
        @SerializedName("COLLECTED_AMOUNT")
        private String COLLECTEDAMOUNT;

        public String getBRANCHNAME() {
            return BRANCHNAME;
        }

        public String getBRANCHCODE() {
            return BRANCHCODE;
        }

        public String getFEESTOTAL() {
            return FEESTOTAL;
        }

        public String getCOLLECTEDAMOUNT() {
            return COLLECTEDAMOUNT;
        }
    }
}
