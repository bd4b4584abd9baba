/*
 * Holds the text entered for each subject slot of one day: sixteen ACADEMIC slots, fifteen ARABIC
 * slots and three OTHER slots, 34 in all. From Java the class can only be written. Every field has
 * a setter and none has a getter, so values leave the object only through Gson serialisation,
 * which emits each field under its @SerializedName key. A slot that is never set stays null, and
 * with Gson's default settings null fields are left out, so the JSON then lists only the slots
 * that were filled.
 */
package com.app.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The class work of one day, one text per subject code of Constants1.CLASSWORK_FIELDS_*.
 * Gson writes it as the WORK_DATA text of insertClassWork; its keys are exactly these codes.
 */
public class ClassworkResponse {

    @SerializedName("ACADEMIC1")
    private String ACADEMIC1;
    @SerializedName("ACADEMIC2")
    private String ACADEMIC2;
    @SerializedName("ACADEMIC3")
    private String ACADEMIC3;
    @SerializedName("ACADEMIC4")
    private String ACADEMIC4;
    @SerializedName("ACADEMIC5")
    private String ACADEMIC5;
    @SerializedName("ACADEMIC6")
    private String ACADEMIC6;
    @SerializedName("ACADEMIC7")
    private String ACADEMIC7;
    @SerializedName("ACADEMIC8")
    private String ACADEMIC8;
    @SerializedName("ACADEMIC9")
    private String ACADEMIC9;
    @SerializedName("ACADEMIC10")
    private String ACADEMIC10;
    @SerializedName("ACADEMIC11")
    private String ACADEMIC11;
    @SerializedName("ACADEMIC12")
    private String ACADEMIC12;
    @SerializedName("ACADEMIC13")
    private String ACADEMIC13;
    @SerializedName("ACADEMIC14")
    private String ACADEMIC14;
    @SerializedName("ACADEMIC15")
    private String ACADEMIC15;
    /**
     * The ACADEMIC run ends at 16 while the ARABIC run below ends at 15. Nothing loops over these
     * fields, so adding a slot needs its own field, annotation and setter.
     */
    @SerializedName("ACADEMIC16")
    private String ACADEMIC16;
    @SerializedName("ARABIC1")
    private String ARABIC1;
    @SerializedName("ARABIC2")
    private String ARABIC2;
    @SerializedName("ARABIC3")
    private String ARABIC3;
    @SerializedName("ARABIC4")
    private String ARABIC4;
    @SerializedName("ARABIC5")
    private String ARABIC5;
    @SerializedName("ARABIC6")
    private String ARABIC6;
    @SerializedName("ARABIC7")
    private String ARABIC7;
    @SerializedName("ARABIC8")
    private String ARABIC8;
    @SerializedName("ARABIC9")
    private String ARABIC9;
    @SerializedName("ARABIC10")
    private String ARABIC10;
    @SerializedName("ARABIC11")
    private String ARABIC11;
    @SerializedName("ARABIC12")
    private String ARABIC12;
    @SerializedName("ARABIC13")
    private String ARABIC13;
    @SerializedName("ARABIC14")
    private String ARABIC14;
    @SerializedName("ARABIC15")
    private String ARABIC15;
    /**
     * OTHER1 to OTHER3 are the three slots outside the ACADEMIC and ARABIC runs.
     */
    @SerializedName("OTHER1")
    private String OTHER1;
    @SerializedName("OTHER2")
    private String OTHER2;
    /**
     * To turn a stored WORK_DATA text back into slots, Gson must fill the fields directly, which
     * it does by reflection even though there are no setters. No getter then exposes the values.
     */
    @SerializedName("OTHER3")
    private String OTHER3;

    /**
     * Every setter stores its string as given. An empty string is serialised as an empty value,
     * while null drops the key under Gson's default settings.
     */
    public void setACADEMIC1(String ACADEMIC1) {
        this.ACADEMIC1 = ACADEMIC1;
    }

    public void setACADEMIC2(String ACADEMIC2) {
        this.ACADEMIC2 = ACADEMIC2;
    }

    public void setACADEMIC3(String ACADEMIC3) {
        this.ACADEMIC3 = ACADEMIC3;
    }

    public void setACADEMIC4(String ACADEMIC4) {
        this.ACADEMIC4 = ACADEMIC4;
    }

    public void setACADEMIC5(String ACADEMIC5) {
        this.ACADEMIC5 = ACADEMIC5;
    }

    public void setACADEMIC6(String ACADEMIC6) {
        this.ACADEMIC6 = ACADEMIC6;
    }

    public void setACADEMIC7(String ACADEMIC7) {
        this.ACADEMIC7 = ACADEMIC7;
    }

    public void setACADEMIC8(String ACADEMIC8) {
        this.ACADEMIC8 = ACADEMIC8;
    }

    public void setACADEMIC9(String ACADEMIC9) {
        this.ACADEMIC9 = ACADEMIC9;
    }

    public void setACADEMIC10(String ACADEMIC10) {
        this.ACADEMIC10 = ACADEMIC10;
    }

    public void setACADEMIC11(String ACADEMIC11) {
        this.ACADEMIC11 = ACADEMIC11;
    }

    public void setACADEMIC12(String ACADEMIC12) {
        this.ACADEMIC12 = ACADEMIC12;
    }

    public void setACADEMIC13(String ACADEMIC13) {
        this.ACADEMIC13 = ACADEMIC13;
    }

    public void setACADEMIC14(String ACADEMIC14) {
        this.ACADEMIC14 = ACADEMIC14;
    }

    public void setACADEMIC15(String ACADEMIC15) {
        this.ACADEMIC15 = ACADEMIC15;
    }

    public void setACADEMIC16(String ACADEMIC16) {
        this.ACADEMIC16 = ACADEMIC16;
    }

    public void setARABIC1(String ARABIC1) {
        this.ARABIC1 = ARABIC1;
    }

    public void setARABIC2(String ARABIC2) {
        this.ARABIC2 = ARABIC2;
    }

    public void setARABIC3(String ARABIC3) {
        this.ARABIC3 = ARABIC3;
    }

    public void setARABIC4(String ARABIC4) {
        this.ARABIC4 = ARABIC4;
    }

    public void setARABIC5(String ARABIC5) {
        this.ARABIC5 = ARABIC5;
    }

    public void setARABIC6(String ARABIC6) {
        this.ARABIC6 = ARABIC6;
    }

    public void setARABIC7(String ARABIC7) {
        this.ARABIC7 = ARABIC7;
    }

    public void setARABIC8(String ARABIC8) {
        this.ARABIC8 = ARABIC8;
    }

    public void setARABIC9(String ARABIC9) {
        this.ARABIC9 = ARABIC9;
    }

    public void setARABIC10(String ARABIC10) {
        this.ARABIC10 = ARABIC10;
    }

    public void setARABIC11(String ARABIC11) {
        this.ARABIC11 = ARABIC11;
    }

    public void setARABIC12(String ARABIC12) {
        this.ARABIC12 = ARABIC12;
    }

    public void setARABIC13(String ARABIC13) {
        this.ARABIC13 = ARABIC13;
    }

    public void setARABIC14(String ARABIC14) {
        this.ARABIC14 = ARABIC14;
    }

    public void setARABIC15(String ARABIC15) {
        this.ARABIC15 = ARABIC15;
    }

    public void setOTHER1(String OTHER1) {
        this.OTHER1 = OTHER1;
    }

    public void setOTHER2(String OTHER2) {
        this.OTHER2 = OTHER2;
    }

    public void setOTHER3(String OTHER3) {
        this.OTHER3 = OTHER3;
    }
}
