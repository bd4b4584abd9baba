/*
 * Gson maps status, msg and the data array by their @SerializedName keys, with one DataBean per
 * student. Name, code, standard, academic year, branch and region codes and the block flag are all
 * strings. ATTENDANCE is the one int field and the one with a setter, so it can be changed on a
 * parsed row while every other value stays as sent.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getStudList reply: the students of one branch and standard.
 */
public class GetStudentResponse {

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
        @SerializedName("ACADEMIC_YEAR")
        private String ACADEMICYEAR;
        @SerializedName("BRANCH_CODE")
        private String BRANCHCODE;
        @SerializedName("REGION_CODE")
        private String REGIONCODE;
        @SerializedName("IS_BLOCKED")
        private String ISBLOCKED;
        /**
         * As an int, this reads 0 when the reply omits the key or sends null. A string that is not
         * a number makes Gson throw JsonSyntaxException for the whole reply.
         */
        @SerializedName("ATTENDANCE")
        private int ATTENDANCE;

        public String getSTUDENTNAME() {
            return STUDENTNAME;
        }

        public String getSTUDENTCODE() {
            return STUDENTCODE;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public String getACADEMICYEAR() {
            return ACADEMICYEAR;
        }

        public String getBRANCHCODE() {
            return BRANCHCODE;
        }

        public String getREGIONCODE() {
            return REGIONCODE;
        }

        public String getISBLOCKED() {
            return ISBLOCKED;
        }

        public int getATTENDANCE() {
            return ATTENDANCE;
        }

        public void setATTENDANCE(int ATTENDANCE) {
            this.ATTENDANCE = ATTENDANCE;
        }
    }
}
