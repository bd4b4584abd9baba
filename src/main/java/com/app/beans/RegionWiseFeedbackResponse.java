/*
 * Gson parses the reply so that the region entries sit one level down, at data.FEED_LIST, not
 * directly in data. Each entry's count is a string.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the regionWiseFeedbackCount reply: data holds FEED_LIST, one entry per region
 * with its count of open feedback.
 */
public class RegionWiseFeedbackResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * A single object wrapping the list. getData().getFEEDLIST() needs a null check at both steps
     * when a key is missing.
     */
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

        @SerializedName("REGION_NAME")
        private String REGIONNAME;
        @SerializedName("REGION_CODE")
        private String REGIONCODE;
        /**
         * The count arrives as text, e.g. "3", and must be parsed with Integer.parseInt before
         * totaling across regions.
         */
        @SerializedName("FEED_COUNT")
        private String FEEDCOUNT;

        public String getREGIONNAME() {
            return REGIONNAME;
        }

        public String getREGIONCODE() {
            return REGIONCODE;
        }

        public String getFEEDCOUNT() {
            return FEEDCOUNT;
        }
    }
}
