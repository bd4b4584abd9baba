package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the parent login reply (loginChkParent): one data entry per child linked to
 * the mobile number. The whole object is saved as JSON in the preferences and read back, so
 * every child field any screen reads is declared here.
 */
public class ParentLoginResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("STUDENT_NAME")
        private String STUDENTNAME;
        @SerializedName("STUDENT_CODE")
        private String STUDENTCODE;
        @SerializedName("STANDARD")
        private String STANDARD;
        @SerializedName("IS_BLOCKED")
        private String ISBLOCKED;
        @SerializedName("FATHER_NAME")
        private String FATHERNAME;
        @SerializedName("REGION_CODE")
        private String REGIONCODE;
        @SerializedName("BRANCH_NAME")
        private String BRANCHNAME;
        @SerializedName("BRANCH_CODE")
        private String BRANCHCODE;
        @SerializedName("ACADEMIC_YEAR")
        private String ACADEMICYEAR;

        public String getSTUDENTNAME() {
            return STUDENTNAME;
        }

        public String getSTUDENTCODE() {
            return STUDENTCODE;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public String getISBLOCKED() {
            return ISBLOCKED;
        }

        public String getFATHERNAME() {
            return FATHERNAME;
        }

        public String getREGIONCODE() {
            return REGIONCODE;
        }

        public String getBRANCHNAME() {
            return BRANCHNAME;
        }

        public String getBRANCHCODE() {
            return BRANCHCODE;
        }

        public String getACADEMICYEAR() {
            return ACADEMICYEAR;
        }
    }
}
