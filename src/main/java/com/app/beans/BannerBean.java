package com.app.beans;

/**
 * One row of content/banner.csv (SR, TITLE, CATEGORY, IMAGEID). Not JSON. CATEGORY is public
 * because MenuScreen reads the field directly.
 */
public class BannerBean {

    private String SR;
    private String TITLE;
    public String CATEGORY;
    private String IMAGEID;

    public void setSR(String SR) {
        this.SR = SR;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getIMAGEID() {
        return IMAGEID;
    }

    public void setIMAGEID(String IMAGEID) {
        this.IMAGEID = IMAGEID;
    }
}
