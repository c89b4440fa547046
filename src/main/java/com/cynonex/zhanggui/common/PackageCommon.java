/*
 * Plain holder for the fields SN, CsVersion, UDID, Random and SoftWareID, each read and written
 * through its own getter and setter with no checks or defaults, so an unset field stays null.
 */
package com.cynonex.zhanggui.common;

public class PackageCommon {
    /**
     * These fields are package-private, so classes in this package can also set them directly
     * without the setters.
     */
    String SN, CsVersion, UDID, Random;
    String SoftWareID;

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;

    }

    public String getCsVersion() {
        return CsVersion;

    }

    public void setCsVersion(String CsVersion) {
        this.CsVersion = CsVersion;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getRandom() {
        return Random;
    }

    public void setRandom(String Random) {
        this.Random = Random;
    }

    public String getSoftWareID() {
        return SoftWareID;

    }

    public void setSoftWareID(String SoftWareID) {

        this.SoftWareID = SoftWareID;

    }

}
