package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the feedbackMarkAck reply, which marks a feedback as acknowledged: its status
 * and, when refused, the server's message.
 */
public class FeedBackDeleteResponse {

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
