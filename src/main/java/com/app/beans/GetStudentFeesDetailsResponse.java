/*
 * Holds a student's fee breakdown read from JSON by Gson, with one nested object per fee heading:
 * balance, development, other, form, admission, book, uniform, twelve months, FEES_TF1 and
 * FEES_TF2 placed among the months, and four misc entries. Each heading has its own static nested
 * class with the same two fields, a text AMOUNT and an int IS_PAID flag. Callers fetch a heading
 * through its getter and then read getAMOUNT and getISPAID on it. No state is shared between
 * headings. getISPAID reports an entry as paid, returning 1, whenever its amount text is exactly
 * "0", whatever flag was stored.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this object by reflection on the annotated fields, not through the setters. A heading
 * missing from the JSON, or sent as null, leaves its field null, so each getter below may return
 * null and callers must check before reading the nested values.
 */
public class GetStudentFeesDetailsResponse {

    @SerializedName("BALANCE_FEES")
    private BALANCEFEESBean BALANCEFEES;
    @SerializedName("DEVELOPMENT_FEES")
    private DEVELOPMENTFEESBean DEVELOPMENTFEES;
    @SerializedName("OTHER_FEES")
    private OTHERFEESBean OTHERFEES;
    @SerializedName("FEES_FORM")
    private FEESFORMBean FEESFORM;
    @SerializedName("FEES_ADMISSION")
    private FEESADMISSIONBean FEESADMISSION;
    @SerializedName("FEES_BOOK")
    private FEESBOOKBean FEESBOOK;
    @SerializedName("FEES_UNIFORM")
    private FEESUNIFORMBean FEESUNIFORM;
    /**
     * FEES_TF1 sits between FEES_UNIFORM and the first month, and FEES_TF2 sits between months six
     * and seven. Gson matches keys by name, so this field order does not affect parsing.
     */
    @SerializedName("FEES_TF1")
    private FEESTF1Bean FEESTF1;
    @SerializedName("MONTH_1_FEES")
    private MONTH1FEESBean MONTH1FEES;
    @SerializedName("MONTH_2_FEES")
    private MONTH2FEESBean MONTH2FEES;
    @SerializedName("MONTH_3_FEES")
    private MONTH3FEESBean MONTH3FEES;
    @SerializedName("MONTH_4_FEES")
    private MONTH4FEESBean MONTH4FEES;
    @SerializedName("MONTH_5_FEES")
    private MONTH5FEESBean MONTH5FEES;
    @SerializedName("MONTH_6_FEES")
    private MONTH6FEESBean MONTH6FEES;
    /**
     * Twenty-five headings in all, each with its own class. There is no common supertype, so code
     * that loops over headings has to handle each type separately.
     */
    @SerializedName("FEES_TF2")
    private FEESTF2Bean FEESTF2;
    @SerializedName("MONTH_7_FEES")
    private MONTH7FEESBean MONTH7FEES;
    @SerializedName("MONTH_8_FEES")
    private MONTH8FEESBean MONTH8FEES;
    @SerializedName("MONTH_9_FEES")
    private MONTH9FEESBean MONTH9FEES;
    @SerializedName("MONTH_10_FEES")
    private MONTH10FEESBean MONTH10FEES;
    @SerializedName("MONTH_11_FEES")
    private MONTH11FEESBean MONTH11FEES;
    @SerializedName("MONTH_12_FEES")
    private MONTH12FEESBean MONTH12FEES;
    /**
     * The four misc headings follow the same AMOUNT / IS_PAID shape as every other entry.
     */
    @SerializedName("FEES_MISC1")
    private FEESMISC1Bean FEESMISC1;
    @SerializedName("FEES_MISC2")
    private FEESMISC2Bean FEESMISC2;
    @SerializedName("FEES_MISC3")
    private FEESMISC3Bean FEESMISC3;
    @SerializedName("FEES_MISC4")
    private FEESMISC4Bean FEESMISC4;

    /**
     * Returns the parsed object, or null when BALANCE_FEES was absent or null in the response.
     */
    public BALANCEFEESBean getBALANCEFEES() {
        return BALANCEFEES;
    }

    /**
     * Replaces the whole entry reference. Passing null makes later callers of the getter see the
     * heading as missing.
     */
    public void setBALANCEFEES(BALANCEFEESBean BALANCEFEES) {
        this.BALANCEFEES = BALANCEFEES;
    }

    /**
     * Null when DEVELOPMENT_FEES is missing from the payload.
     */
    public DEVELOPMENTFEESBean getDEVELOPMENTFEES() {
        return DEVELOPMENTFEES;
    }

    public void setDEVELOPMENTFEES(DEVELOPMENTFEESBean DEVELOPMENTFEES) {
        this.DEVELOPMENTFEES = DEVELOPMENTFEES;
    }

    public OTHERFEESBean getOTHERFEES() {
        return OTHERFEES;
    }

    public void setOTHERFEES(OTHERFEESBean OTHERFEES) {
        this.OTHERFEES = OTHERFEES;
    }

    /**
     * Like every getter here, this returns the field as it is held, with no defaulting.
     */
    public FEESFORMBean getFEESFORM() {
        return FEESFORM;
    }

    public void setFEESFORM(FEESFORMBean FEESFORM) {
        this.FEESFORM = FEESFORM;
    }

    public FEESADMISSIONBean getFEESADMISSION() {
        return FEESADMISSION;
    }

    public void setFEESADMISSION(FEESADMISSIONBean FEESADMISSION) {
        this.FEESADMISSION = FEESADMISSION;
    }

    public FEESBOOKBean getFEESBOOK() {
        return FEESBOOK;
    }

    public void setFEESBOOK(FEESBOOKBean FEESBOOK) {
        this.FEESBOOK = FEESBOOK;
    }

    public FEESUNIFORMBean getFEESUNIFORM() {
        return FEESUNIFORM;
    }

    public void setFEESUNIFORM(FEESUNIFORMBean FEESUNIFORM) {
        this.FEESUNIFORM = FEESUNIFORM;
    }

    /**
     * Null when FEES_TF1 is absent. The paid check lives on the returned object, not here.
     */
    public FEESTF1Bean getFEESTF1() {
        return FEESTF1;
    }

    public void setFEESTF1(FEESTF1Bean FEESTF1) {
        this.FEESTF1 = FEESTF1;
    }

    /**
     * The month getters run from MONTH_1_FEES to MONTH_12_FEES, and each may be null on its own.
     */
    public MONTH1FEESBean getMONTH1FEES() {
        return MONTH1FEES;
    }

    public void setMONTH1FEES(MONTH1FEESBean MONTH1FEES) {
        this.MONTH1FEES = MONTH1FEES;
    }

    public MONTH2FEESBean getMONTH2FEES() {
        return MONTH2FEES;
    }

    public void setMONTH2FEES(MONTH2FEESBean MONTH2FEES) {
        this.MONTH2FEES = MONTH2FEES;
    }

    public MONTH3FEESBean getMONTH3FEES() {
        return MONTH3FEES;
    }

    public void setMONTH3FEES(MONTH3FEESBean MONTH3FEES) {
        this.MONTH3FEES = MONTH3FEES;
    }

    public MONTH4FEESBean getMONTH4FEES() {
        return MONTH4FEES;
    }

    public void setMONTH4FEES(MONTH4FEESBean MONTH4FEES) {
        this.MONTH4FEES = MONTH4FEES;
    }

    public MONTH5FEESBean getMONTH5FEES() {
        return MONTH5FEES;
    }

    public void setMONTH5FEES(MONTH5FEESBean MONTH5FEES) {
        this.MONTH5FEES = MONTH5FEES;
    }

    public MONTH6FEESBean getMONTH6FEES() {
        return MONTH6FEES;
    }

    public void setMONTH6FEES(MONTH6FEESBean MONTH6FEES) {
        this.MONTH6FEES = MONTH6FEES;
    }

    /**
     * Null when FEES_TF2 is absent.
     */
    public FEESTF2Bean getFEESTF2() {
        return FEESTF2;
    }

    public void setFEESTF2(FEESTF2Bean FEESTF2) {
        this.FEESTF2 = FEESTF2;
    }

    public MONTH7FEESBean getMONTH7FEES() {
        return MONTH7FEES;
    }

    public void setMONTH7FEES(MONTH7FEESBean MONTH7FEES) {
        this.MONTH7FEES = MONTH7FEES;
    }

    public MONTH8FEESBean getMONTH8FEES() {
        return MONTH8FEES;
    }

    public void setMONTH8FEES(MONTH8FEESBean MONTH8FEES) {
        this.MONTH8FEES = MONTH8FEES;
    }

    public MONTH9FEESBean getMONTH9FEES() {
        return MONTH9FEES;
    }

    public void setMONTH9FEES(MONTH9FEESBean MONTH9FEES) {
        this.MONTH9FEES = MONTH9FEES;
    }

    public MONTH10FEESBean getMONTH10FEES() {
        return MONTH10FEES;
    }

    public void setMONTH10FEES(MONTH10FEESBean MONTH10FEES) {
        this.MONTH10FEES = MONTH10FEES;
    }

    public MONTH11FEESBean getMONTH11FEES() {
        return MONTH11FEES;
    }

    public void setMONTH11FEES(MONTH11FEESBean MONTH11FEES) {
        this.MONTH11FEES = MONTH11FEES;
    }

    /**
     * Last of the twelve month entries.
     */
    public MONTH12FEESBean getMONTH12FEES() {
        return MONTH12FEES;
    }

    public void setMONTH12FEES(MONTH12FEESBean MONTH12FEES) {
        this.MONTH12FEES = MONTH12FEES;
    }

    /**
     * The misc getters return null when their key is absent, just like the other headings.
     */
    public FEESMISC1Bean getFEESMISC1() {
        return FEESMISC1;
    }

    public void setFEESMISC1(FEESMISC1Bean FEESMISC1) {
        this.FEESMISC1 = FEESMISC1;
    }

    public FEESMISC2Bean getFEESMISC2() {
        return FEESMISC2;
    }

    public void setFEESMISC2(FEESMISC2Bean FEESMISC2) {
        this.FEESMISC2 = FEESMISC2;
    }

    public FEESMISC3Bean getFEESMISC3() {
        return FEESMISC3;
    }

    public void setFEESMISC3(FEESMISC3Bean FEESMISC3) {
        this.FEESMISC3 = FEESMISC3;
    }

    public FEESMISC4Bean getFEESMISC4() {
        return FEESMISC4;
    }

    public void setFEESMISC4(FEESMISC4Bean FEESMISC4) {
        this.FEESMISC4 = FEESMISC4;
    }

    /**
     * One fee line with its amount text and paid flag. It has the same layout as the twenty-four
     * sibling classes below.
     */
    public static class FEESMISC4Bean {

        /**
         * The amount is held as a String exactly as sent, so no numeric parsing or rounding
         * happens here.
         */
        @SerializedName("AMOUNT")
        private String AMOUNT;
        /**
         * A primitive int, so a missing IS_PAID key leaves it at 0, Java's default.
         */
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        // a zero amount counts as paid
        public int getISPAID() {
            // A plain string comparison: "0" matches, but "0.00", "00" or " 0" do not, and those
            // fall through to the stored flag. A null AMOUNT also falls through, because
            // "0".equalsIgnoreCase(null) is false rather than throwing.
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        /**
         * Stores the raw flag. getISPAID still returns 1 while AMOUNT is "0", so setting 0 here
         * does not make a zero-amount entry read as unpaid.
         */
        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Same structure and zero-amount rule as FEESMISC4Bean.
     */
    public static class FEESMISC3Bean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {

            // For example, AMOUNT "0" with IS_PAID 0 yields 1, while AMOUNT "250" with IS_PAID 0
            // yields 0.
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Same two-field shape. Its paid result is derived from both fields on each call.
     */
    public static class FEESMISC2Bean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * The result is computed on each call, so a later setAMOUNT("0") changes this answer
         * without touching the stored flag.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Same shape as the other misc entries.
     */
    public static class FEESMISC1Bean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * Returns 1 for amount "0". Otherwise it passes through whatever integer IS_PAID held,
         * which need not be 0 or 1.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_12_FEES, built and checked the same way as the other months.
     */
    public static class MONTH12FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * Gson serialization writes the raw ISPAID field, not this derived value, so re-encoding a
         * zero-amount entry may carry IS_PAID 0.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_11_FEES.
     */
    public static class MONTH11FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_10_FEES.
     */
    public static class MONTH10FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * For example, AMOUNT null with IS_PAID 1 yields 1, and AMOUNT null with IS_PAID 0 yields
         * 0.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_9_FEES.
     */
    public static class MONTH9FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_8_FEES.
     */
    public static class MONTH8FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_7_FEES, read after FEES_TF2 in the parent's field order.
     */
    public static class MONTH7FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_TF2. It has no link to the month entries beyond sharing the parent object.
     */
    public static class FEESTF2Bean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * The zero check reads only this entry's AMOUNT and never looks at other headings.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_6_FEES.
     */
    public static class MONTH6FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_5_FEES.
     */
    public static class MONTH5FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_4_FEES.
     */
    public static class MONTH4FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_3_FEES.
     */
    public static class MONTH3FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_2_FEES.
     */
    public static class MONTH2FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * Same rule as the other months: amount "0" gives 1, and anything else gives the stored
         * flag.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return  ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for MONTH_1_FEES, the first month after FEES_TF1.
     */
    public static class MONTH1FEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_TF1.
     */
    public static class FEESTF1Bean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_UNIFORM.
     */
    public static class FEESUNIFORMBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_BOOK.
     */
    public static class FEESBOOKBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_ADMISSION.
     */
    public static class FEESADMISSIONBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for FEES_FORM.
     */
    public static class FEESFORMBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for OTHER_FEES.
     */
    public static class OTHERFEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for DEVELOPMENT_FEES.
     */
    public static class DEVELOPMENTFEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }

    /**
     * Entry for BALANCE_FEES. Its paid flag follows the same zero-amount rule as every other
     * heading.
     */
    public static class BALANCEFEESBean {

        @SerializedName("AMOUNT")
        private String AMOUNT;
        @SerializedName("IS_PAID")
        private int ISPAID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        /**
         * For example, a balance AMOUNT of "0" reads as paid (1) even if the server sent IS_PAID
         * 0.
         */
        public int getISPAID() {
            if("0".equalsIgnoreCase(AMOUNT))
                return 1;
            else
                return ISPAID;
        }

        public void setISPAID(int ISPAID) {
            this.ISPAID = ISPAID;
        }
    }
}
