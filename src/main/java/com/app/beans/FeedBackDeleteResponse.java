package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the feedbackMarkAck reply, which marks a feedback as acknowledged. Only
 * status is read.
 */
public class FeedBackDeleteResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
