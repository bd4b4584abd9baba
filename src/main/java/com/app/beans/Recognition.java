/*
 * A plain holder filled through its setters, one instance per CSV row, with every column kept as a
 * String.
 */
package com.app.beans;

/**
 * One row of content/recognition.csv (SR, TITLE, DESC, DATE). Not JSON.
 */
public class Recognition {

    private String SR;
    private String TITLE;
    private String DESC;
    /**
     * DATE holds the column's raw text; no date parsing or validation happens here.
     */
    private String DATE;

    public void setSR(String SR) {
        this.SR = SR;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }
}
