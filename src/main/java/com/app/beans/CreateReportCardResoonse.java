package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the marksEntryInsert reply, after a report card is saved: only status and
 * msg.
 */
public class CreateReportCardResoonse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
