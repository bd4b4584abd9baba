package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the teacher login reply (loginChkTeacher): status, msg and the teacher's
 * branch, region and standard, all at the top level.
 */
public class TeacherLoginResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("BRANCH_NAME")
    private String BRANCHNAME;
    @SerializedName("BRANCH_CODE")
    private String BRANCHCODE;
    @SerializedName("REGION_NAME")
    private String REGIONNAME;
    @SerializedName("REGION_CODE")
    private String REGIONCODE;
    @SerializedName("STANDARD")
    private String STANDARD;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBRANCHNAME() {
        return BRANCHNAME;
    }

    public String getBRANCHCODE() {
        return BRANCHCODE;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public String getREGIONCODE() {
        return REGIONCODE;
    }

    public String getSTANDARD() {
        return STANDARD;
    }
}
