/*
 * Gson parses the reply into a list of per-branch entries. Each branch reaches its nineteen
 * fee-head amounts through three nested objects: DATAIL, then its data, then FEES_SUM_REQ. Unlike
 * the other fee replies, every amount here is a Java int, so Gson converts the JSON value on read
 * and callers can add heads without parsing. A head is read by chaining
 * getData().get(i).getDATAIL().getData().getFEES_SUM_REQ() and then the head's getter, and each
 * object step can return null.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branchWithRegionViewFeesPending reply behind the region's pending fees
 * report: per branch, DATAIL.data.FEES_SUM_REQ holds the pending amount of each fee head.
 */
public class PendingReportRegiontWiseResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * One DataBean per array element, in reply order. A missing data key gives null; an empty
     * array gives an empty list.
     */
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

        @SerializedName("BRANCH_NAME")
        private String BRANCH_NAME;
        @SerializedName("DATAIL")
        private DATAILBean DATAIL;

        public String getBRANCH_NAME() {
            return BRANCH_NAME;
        }

        public DATAILBean getDATAIL() {
            return DATAIL;
        }
    }

    /**
     * A wrapper holding only data, so the Java tree mirrors the nested JSON objects. Removing a
     * level would stop Gson from reaching FEES_SUM_REQ.
     */
    public static class DATAILBean {

        @SerializedName("data")
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }
    }

    public static class DataBeanX {

        @SerializedName("FEES_SUM_REQ")
        private FEESSUMREQBean FEES_SUM_REQ;

        public FEESSUMREQBean getFEES_SUM_REQ() {
            return FEES_SUM_REQ;
        }
    }

    /**
     * Primitive int fields: a missing key leaves 0, so an absent head reads the same as a head
     * whose amount is 0. Gson also accepts a quoted number such as "1500". A fraction like 1500.5,
     * or a value beyond the int range, fails the whole parse with JsonSyntaxException.
     */
    public static class FEESSUMREQBean {

        @SerializedName("DEVELOPMENT_FEES")
        private int DEVELOPMENT_FEES;
        @SerializedName("FEES_FORM")
        private int FEES_FORM;
        @SerializedName("FEES_ADMISSION")
        private int FEES_ADMISSION;
        @SerializedName("FEES_BOOK")
        private int FEES_BOOK;
        @SerializedName("FEES_UNIFORM")
        private int FEES_UNIFORM;
        @SerializedName("FEES_TF1")
        private int FEES_TF1;
        @SerializedName("MONTH_1_FEES")
        private int MONTH_1_FEES;
        @SerializedName("MONTH_2_FEES")
        private int MONTH_2_FEES;
        @SerializedName("MONTH_3_FEES")
        private int MONTH_3_FEES;
        @SerializedName("MONTH_4_FEES")
        private int MONTH_4_FEES;
        @SerializedName("MONTH_5_FEES")
        private int MONTH_5_FEES;
        @SerializedName("MONTH_6_FEES")
        private int MONTH_6_FEES;
        /**
         * Gson ignores declaration order. The nineteen heads are five single heads, FEES_TF1, six
         * months, FEES_TF2 and six more months, each with its own getter.
         */
        @SerializedName("FEES_TF2")
        private int FEES_TF2;
        @SerializedName("MONTH_7_FEES")
        private int MONTH_7_FEES;
        @SerializedName("MONTH_8_FEES")
        private int MONTH_8_FEES;
        @SerializedName("MONTH_9_FEES")
        private int MONTH_9_FEES;
        @SerializedName("MONTH_10_FEES")
        private int MONTH_10_FEES;
        @SerializedName("MONTH_11_FEES")
        private int MONTH_11_FEES;
        @SerializedName("MONTH_12_FEES")
        private int MONTH_12_FEES;

        public int getDEVELOPMENT_FEES() {
            return DEVELOPMENT_FEES;
        }

        public int getFEES_FORM() {
            return FEES_FORM;
        }

        public int getFEES_ADMISSION() {
            return FEES_ADMISSION;
        }

        public int getFEES_BOOK() {
            return FEES_BOOK;
        }

        public int getFEES_UNIFORM() {
            return FEES_UNIFORM;
        }

        public int getFEES_TF1() {
            return FEES_TF1;
        }

        public int getMONTH_1_FEES() {
            return MONTH_1_FEES;
        }

        public int getMONTH_2_FEES() {
            return MONTH_2_FEES;
        }

        public int getMONTH_3_FEES() {
            return MONTH_3_FEES;
        }

        public int getMONTH_4_FEES() {
            return MONTH_4_FEES;
        }

        public int getMONTH_5_FEES() {
            return MONTH_5_FEES;
        }

        public int getMONTH_6_FEES() {
            return MONTH_6_FEES;
        }

        public int getFEES_TF2() {
            return FEES_TF2;
        }

        public int getMONTH_7_FEES() {
            return MONTH_7_FEES;
        }

        public int getMONTH_8_FEES() {
            return MONTH_8_FEES;
        }

        public int getMONTH_9_FEES() {
            return MONTH_9_FEES;
        }

        public int getMONTH_10_FEES() {
            return MONTH_10_FEES;
        }

        public int getMONTH_11_FEES() {
            return MONTH_11_FEES;
        }

        public int getMONTH_12_FEES() {
            return MONTH_12_FEES;
        }
    }
}
