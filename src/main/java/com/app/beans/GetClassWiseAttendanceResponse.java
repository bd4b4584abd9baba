/*
 * Gson maps data to one object whose STUD_LIST array holds a row per student, reached by
 * getData().getSTUDLIST(). IS_PRESENT is the only field with a setter, so a parsed row's mark can
 * be changed in place while name and code stay as parsed.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getClassAttList reply: data.STUD_LIST is the class register for one
 * date, with IS_PRESENT null for a student not yet marked.
 */
public class GetClassWiseAttendanceResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("STUD_LIST")
        private List<STUDLISTBean> STUDLIST;

        public List<STUDLISTBean> getSTUDLIST() {
            return STUDLIST;
        }

        public static class STUDLISTBean {

            @SerializedName("STUDENT_NAME")
            private String STUDENTNAME;
            @SerializedName("STUDENT_CODE")
            private String STUDENTCODE;
            @SerializedName("IS_PRESENT")
            private String ISPRESENT;

            public String getSTUDENTNAME() {
                return STUDENTNAME;
            }

            public String getSTUDENTCODE() {
                return STUDENTCODE;
            }

            public String getISPRESENT() {
                return ISPRESENT;
            }

            /**
             * Takes any string, null included, without checking it against the values the server
             * sends. A later getISPRESENT call returns exactly what was stored here.
             */
            public void setISPRESENT(String ISPRESENT) {
                this.ISPRESENT = ISPRESENT;
            }
        }
    }
}
