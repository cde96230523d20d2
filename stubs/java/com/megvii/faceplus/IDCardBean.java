// Stand-in for the Megvii Face++ ID / liveness wrapper: the identity a liveness capture was made for, with the
// captured face picture.
package com.megvii.faceplus;

public class IDCardBean {
    private final String name;
    private final String idNumber;
    private final String faceImagePath;

    public IDCardBean(String name, String idNumber, String faceImagePath) {
        this.name = name;
        this.idNumber = idNumber;
        this.faceImagePath = faceImagePath;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /** The JPEG taken by the liveness step. */
    public String getFaceImagePath() {
        return faceImagePath;
    }
}
