package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getClassWork reply: one data entry per saved class work day. WORK_DATA
 * is a JSON text (a ClassworkResponse object serialised), not a nested object.
 */
public class ClassWorkGetSingleResponse {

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

        @SerializedName("WORK_DATA")
        private String WORK_DATA;
        @SerializedName("WORK_DATE")
        private String WORK_DATE;

        public String getWORK_DATA() {
            return WORK_DATA;
        }

        public String getWORK_DATE() {
            return WORK_DATE;
        }
    }
}
