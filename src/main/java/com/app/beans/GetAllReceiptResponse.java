/*
 * Gson maps status, msg and the data array by their @SerializedName keys. All values stay strings,
 * and there are no setters.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the getStudentReceipts reply: the fee receipts of one student.
 */
public class GetAllReceiptResponse {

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
     * Unlike BranchWiseReceiptDetailsResponse.DataBean, an entry has a RECEIPT_COUNT next to its
     * total instead of a receipt number, student code or pay method. Both numbers are strings and
     * must be parsed before any arithmetic.
     */
    public static class DataBean {

        @SerializedName("TOTAL_AMOUNT")
        private String TOTALAMOUNT;
        @SerializedName("RECEIPT_COUNT")
        private String RECEIPTCOUNT;
        @SerializedName("ENTRY_DATE")
        private String ENTRYDATE;
        @SerializedName("ACADEMIC_YEAR")
        private String ACADEMICYEAR;

        public String getTOTALAMOUNT() {
            return TOTALAMOUNT;
        }

        public String getRECEIPTCOUNT() {
            return RECEIPTCOUNT;
        }

        public String getENTRYDATE() {
            return ENTRYDATE;
        }

        public String getACADEMICYEAR() {
            return ACADEMICYEAR;
        }
    }
}
