/*
 * Gson fills status, msg and the data array by their @SerializedName keys. Each element is one
 * circular with its title, description, upload date and id, and none can be changed once parsed.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the regionWiseCircularList reply: the circulars of one region.
 */
public class CircularListResponse {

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

        @SerializedName("TITLE")
        private String TITLE;
        /**
         * The JSON key is DESCR, not the DESC used by CircularBean, so the two classes are not
         * interchangeable.
         */
        @SerializedName("DESCR")
        private String DESCR;
        @SerializedName("UPLOAD_DATE")
        private String UPLOADDATE;
        @SerializedName("CIRCULAR_ID")
        private String CIRCULARID;

        public String getTITLE() {
            return TITLE;
        }

        public String getDESCR() {
            return DESCR;
        }

        public String getUPLOADDATE() {
            return UPLOADDATE;
        }

        public String getCIRCULARID() {
            return CIRCULARID;
        }
    }
}
