package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the insertFees reply, after a fees payment is recorded: only status and msg.
 */
public class FeesInsertResponse {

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
