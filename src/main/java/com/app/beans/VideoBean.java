package com.app.beans;

/**
 * One row of a video, gallery or e-book CSV list. Not JSON. For a gallery album VIDEOID holds
 * "category|count"; for an e-book it may be an http link.
 */
public class VideoBean {

    private String SR;
    private String TITLE;
    private String PUBLISHDATE;
    private String VIDEOID;

    public void setSR(String SR) {
        this.SR = SR;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getPUBLISHDATE() {
        return PUBLISHDATE;
    }

    public void setPUBLISHDATE(String PUBLISHDATE) {
        this.PUBLISHDATE = PUBLISHDATE;
    }

    public String getVIDEOID() {
        return VIDEOID;
    }

    public void setVIDEOID(String VIDEOID) {
        this.VIDEOID = VIDEOID;
    }
}
