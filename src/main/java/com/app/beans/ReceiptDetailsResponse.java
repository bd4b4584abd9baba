/*
 * Gson maps the reply to a tree: status and msg at the top, then one data object. Data holds a
 * single ReceiptMasterBean for the header and a list of ReceiptDetailBean lines. All leaf values
 * are strings, including the amounts and the entry date, so formatting and summing are left to
 * callers. There are only getters; Gson fills the private fields by reflection.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getFeesReceiptDetail_withyear reply: one receipt, its header in
 * ReceiptMaster and one ReceiptDetail entry per fee head paid.
 */
public class ReceiptDetailsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * Null if the reply has no data key, in which case both getReceiptMaster() and
     * getReceiptDetail() are out of reach.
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

    public static class DataBean {

        @SerializedName("ReceiptMaster")
        private ReceiptMasterBean ReceiptMaster;
        /**
         * Keeps the order of the JSON array. An empty array gives an empty list; a missing key
         * gives null.
         */
        @SerializedName("ReceiptDetail")
        private List<ReceiptDetailBean> ReceiptDetail;

        public ReceiptMasterBean getReceiptMaster() {
            return ReceiptMaster;
        }

        public List<ReceiptDetailBean> getReceiptDetail() {
            return ReceiptDetail;
        }
    }

    public static class ReceiptMasterBean {

        @SerializedName("RECEIPT_NO")
        private String RECEIPTNO;
        @SerializedName("STANDARD")
        private String STANDARD;
        @SerializedName("PAY_METHOD")
        private String PAYMETHOD;
        /**
         * Kept as text whatever PAY_METHOD says; this class does not link the two, and a missing
         * key leaves null.
         */
        @SerializedName("CHQ_NO")
        private String CHQNO;
        @SerializedName("ACADEMIC_YEAR")
        private String ACADEMICYEAR;
        @SerializedName("ENTRY_DATE")
        private String ENTRYDATE;

        public String getRECEIPTNO() {
            return RECEIPTNO;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public String getPAYMETHOD() {
            return PAYMETHOD;
        }

        public String getCHQNO() {
            return CHQNO;
        }

        public String getACADEMICYEAR() {
            return ACADEMICYEAR;
        }

        public String getENTRYDATE() {
            return ENTRYDATE;
        }
    }

    /**
     * AMOUNT is text, so totaling a receipt means parsing each entry, e.g. "500" and "1200" give
     * 1700.
     */
    public static class ReceiptDetailBean {

        @SerializedName("FEES_TYPE")
        private String FEESTYPE;
        @SerializedName("AMOUNT")
        private String AMOUNT;

        public String getFEESTYPE() {
            return FEESTYPE;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }
    }
}
