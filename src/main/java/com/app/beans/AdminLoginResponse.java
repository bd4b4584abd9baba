package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the admin login reply (loginChkAdmin): status, msg and the admin's branch
 * and region, all at the top level.
 */
public class AdminLoginResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("BRANCH_CODE")
    private String BRANCHCODE;
    @SerializedName("BRANCH_NAME")
    private String BRANCHNAME;
    @SerializedName("REGION_CODE")
    private String REGIONCODE;
    @SerializedName("REGION_NAME")
    private String REGIONNAME;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBRANCHCODE() {
        return BRANCHCODE;
    }

    public String getBRANCHNAME() {
        return BRANCHNAME;
    }

    public String getREGIONCODE() {
        return REGIONCODE;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }
}
