/*
 * Gson fills this reply by reflection, with one DataBean per array element in data. A missing data
 * key leaves null, and all three region fields are strings.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the region-wise collection reply (RWC): one data entry per region with its
 * collected total.
 */
public class RegionWiseCollectionResponse {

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

        @SerializedName("REGION_NAME")
        private String REGIONNAME;
        @SerializedName("REGION_CODE")
        private String REGIONCODE;
        /**
         * TotalAmount is mixed case, unlike the upper-case keys beside it. Gson compares key names
         * case-sensitively, so the annotation must match the reply exactly, or the field stays
         * null.
         */
        @SerializedName("TotalAmount")
        private String TotalAmount;

        public String getREGIONNAME() {
            return REGIONNAME;
        }

        public String getREGIONCODE() {
            return REGIONCODE;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }
    }
}
