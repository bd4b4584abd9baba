/*
 * Gson maps the reply's status, msg and data array onto these fields by their @SerializedName
 * keys, and each data element becomes one DataBean for a single receipt. Every value, amounts and
 * dates included, stays the server's string, so callers must parse TOTAL_AMOUNT or ENTRY_DATE
 * themselves. Nothing here fixes the format of either. No setters exist, so the objects are
 * read-only after parsing.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branchWiseReceipts reply: the receipts of one branch in a date range.
 */
public class BranchWiseReceiptDetailsResponse {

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

    /**
     * One receipt: its number and total, the student's code and name, the payment method, the
     * academic year and standard, and the entry date.
     */
    public static class DataBean {

        @SerializedName("TOTAL_AMOUNT")
        private String TOTALAMOUNT;
        @SerializedName("RECEIPT_NO")
        private String RECEIPTNO;
        @SerializedName("STUDENT_CODE")
        private String STUDENTCODE;
        @SerializedName("STUDENT_NAME")
        private String STUDENTNAME;
        @SerializedName("PAY_METHOD")
        private String PAYMETHOD;
        @SerializedName("ACADEMIC_YEAR")
        private String ACADEMICYEAR;
        @SerializedName("STANDARD")
        private String STANDARD;
        @SerializedName("ENTRY_DATE")
        private String ENTRYDATE;

        public String getTOTALAMOUNT() {
            return TOTALAMOUNT;
        }

        public String getRECEIPTNO() {
            return RECEIPTNO;
        }

        public String getSTUDENTCODE() {
            return STUDENTCODE;
        }

        public String getSTUDENTNAME() {
            return STUDENTNAME;
        }

        public String getPAYMETHOD() {
            return PAYMETHOD;
        }

        public String getACADEMICYEAR() {
            return ACADEMICYEAR;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public String getENTRYDATE() {
            return ENTRYDATE;
        }
    }
}
