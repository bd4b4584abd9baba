package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the region manager login reply (loginChkRegionAdmin): status, msg, the
 * manager's name and region, all at the top level.
 */
public class RMLoginResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("RM_ADMIN_NAME")
    private String RMADMINNAME;
    @SerializedName("REGION_NAME")
    private String REGIONNAME;
    @SerializedName("REGION_ID")
    private String REGIONID;
    @SerializedName("REGION_CODE")
    private String REGIONCODE;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getRMADMINNAME() {
        return RMADMINNAME;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public String getREGIONID() {
        return REGIONID;
    }

    public String getREGIONCODE() {
        return REGIONCODE;
    }
}
