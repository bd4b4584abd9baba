package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the insertCircular reply: only status and msg.
 */
public class CircularCreateResponse {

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
