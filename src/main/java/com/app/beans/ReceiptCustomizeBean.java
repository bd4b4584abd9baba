package com.app.beans;

/**
 * One printed line of a fee receipt PDF: a particular and its amount. Built in memory, not
 * JSON.
 */
public class ReceiptCustomizeBean {

    private String PARTICULAR;
    private String AMOUNT;

    public String getPARTICULAR() {
        return PARTICULAR;
    }

    public void setPARTICULAR(String PARTICULAR) {
        this.PARTICULAR = PARTICULAR;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }
}
