/*
 * Gson builds this object tree from the reply by reflection. The top level carries status, msg and
 * a single data object, data carries two FEESSUMREQBean instances, and each of those holds
 * nineteen fee-head amounts as strings. None of the classes have setters, so values change only by
 * parsing again. To read a head, call getData(), then one of the two DataBean getters, then the
 * head's getter; any step returns null when its key is missing or null in the JSON.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the branchFeesPending reply: per fee head, the amount still pending
 * (FEES_SUM_REQ) and the full amount due (FEES_SUM_REQ_ACTUAL), both of the same shape.
 */
public class PendingFeesBranchParticularWiseResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * A single object, not a list as in the branch and region replies. If the reply has no data
     * key this stays null, and chaining getData().getFEESSUMREQ() then throws
     * NullPointerException.
     */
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

    /**
     * Both keys map to the same FEESSUMREQBean type, so one head can be read from each side and
     * compared, e.g. getFEESSUMREQACTUAL().getFEESBOOK() against getFEESSUMREQ().getFEESBOOK().
     */
    public static class DataBean {

        @SerializedName("FEES_SUM_REQ")
        private FEESSUMREQBean FEESSUMREQ;
        @SerializedName("FEES_SUM_REQ_ACTUAL")
        private FEESSUMREQBean FEESSUMREQACTUAL;

        public FEESSUMREQBean getFEESSUMREQ() {
            return FEESSUMREQ;
        }

        public FEESSUMREQBean getFEESSUMREQACTUAL() {
            return FEESSUMREQACTUAL;
        }
    }

    /**
     * Every amount is a String. Gson accepts a JSON number here and keeps its text, so 1500
     * arrives as "1500". Arithmetic needs an explicit parse such as Integer.parseInt, which throws
     * on null or non-numeric text.
     */
    public static class FEESSUMREQBean {

        @SerializedName("DEVELOPMENT_FEES")
        private String DEVELOPMENTFEES;
        @SerializedName("FEES_FORM")
        private String FEESFORM;
        @SerializedName("FEES_ADMISSION")
        private String FEESADMISSION;
        @SerializedName("FEES_BOOK")
        private String FEESBOOK;
        @SerializedName("FEES_UNIFORM")
        private String FEESUNIFORM;
        @SerializedName("FEES_TF1")
        private String FEESTF1;
        @SerializedName("MONTH_1_FEES")
        private String MONTH1FEES;
        @SerializedName("MONTH_2_FEES")
        private String MONTH2FEES;
        @SerializedName("MONTH_3_FEES")
        private String MONTH3FEES;
        @SerializedName("MONTH_4_FEES")
        private String MONTH4FEES;
        @SerializedName("MONTH_5_FEES")
        private String MONTH5FEES;
        @SerializedName("MONTH_6_FEES")
        private String MONTH6FEES;
        /**
         * Gson matches fields by key name, so where FEES_TF2 sits among the fields or in the JSON
         * has no effect. There are nineteen heads in all: five single heads, FEES_TF1, six months,
         * FEES_TF2 and six more months.
         */
        @SerializedName("FEES_TF2")
        private String FEESTF2;
        @SerializedName("MONTH_7_FEES")
        private String MONTH7FEES;
        @SerializedName("MONTH_8_FEES")
        private String MONTH8FEES;
        @SerializedName("MONTH_9_FEES")
        private String MONTH9FEES;
        @SerializedName("MONTH_10_FEES")
        private String MONTH10FEES;
        @SerializedName("MONTH_11_FEES")
        private String MONTH11FEES;
        @SerializedName("MONTH_12_FEES")
        private String MONTH12FEES;

        public String getDEVELOPMENTFEES() {
            return DEVELOPMENTFEES;
        }

        public String getFEESFORM() {
            return FEESFORM;
        }

        public String getFEESADMISSION() {
            return FEESADMISSION;
        }

        public String getFEESBOOK() {
            return FEESBOOK;
        }

        public String getFEESUNIFORM() {
            return FEESUNIFORM;
        }

        public String getFEESTF1() {
            return FEESTF1;
        }

        public String getMONTH1FEES() {
            return MONTH1FEES;
        }

        public String getMONTH2FEES() {
            return MONTH2FEES;
        }

        public String getMONTH3FEES() {
            return MONTH3FEES;
        }

        public String getMONTH4FEES() {
            return MONTH4FEES;
        }

        public String getMONTH5FEES() {
            return MONTH5FEES;
        }

        public String getMONTH6FEES() {
            return MONTH6FEES;
        }

        public String getFEESTF2() {
            return FEESTF2;
        }

        public String getMONTH7FEES() {
            return MONTH7FEES;
        }

        public String getMONTH8FEES() {
            return MONTH8FEES;
        }

        public String getMONTH9FEES() {
            return MONTH9FEES;
        }

        public String getMONTH10FEES() {
            return MONTH10FEES;
        }

        public String getMONTH11FEES() {
            return MONTH11FEES;
        }

        public String getMONTH12FEES() {
            return MONTH12FEES;
        }
    }
}
