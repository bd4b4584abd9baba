package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the deleteFeesReceipt reply: only status and msg.
 */
public class DeleteFeesReceiptResponse {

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
