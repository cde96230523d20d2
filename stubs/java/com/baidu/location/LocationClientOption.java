// Stand-in for the Baidu location SDK: the options the app sets on its LocationClient.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    boolean isNeedAddress;
    boolean openGps;

    /**
     * Never read in this stub; the Baidu SDK picks its positioning sources by it.
     */
    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /** Kept as given; the stand-in reports the coordinates the device gives (WGS84), unconverted. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** With an address, the province is looked up through android.location.Geocoder when present. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Without it the gps provider is not read. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
