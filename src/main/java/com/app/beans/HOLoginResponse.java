package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the head office login reply (loginChkHod): status, msg and the HOD name.
 */
public class HOLoginResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("HOD_NAME")
    private String HODNAME;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getHODNAME() {
        return HODNAME;
    }
}
