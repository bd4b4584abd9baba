package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the blockStudent reply, sent to block, unblock or remind students: only
 * status and msg.
 */
public class BlockUnclockUserResponse {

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
