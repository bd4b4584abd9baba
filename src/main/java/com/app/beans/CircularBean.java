package com.app.beans;

/**
 * One row of the circular CSV read by CircularActivity (region abbreviation, region name,
 * title, description, publish date). Not JSON.
 */
public class CircularBean {

    private String REGIONABBR;
    private String RIGIONNAME;
    private String TITLE;
    private String DESC;
    private String PUBLISHDATE;

    public void setREGIONABBR(String REGIONABBR) {
        this.REGIONABBR = REGIONABBR;
    }

    public void setRIGIONNAME(String RIGIONNAME) {
        this.RIGIONNAME = RIGIONNAME;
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

    public String getPUBLISHDATE() {
        return PUBLISHDATE;
    }

    public void setPUBLISHDATE(String PUBLISHDATE) {
        this.PUBLISHDATE = PUBLISHDATE;
    }
}
