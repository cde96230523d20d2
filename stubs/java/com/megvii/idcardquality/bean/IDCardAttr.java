// Stand-in for the Megvii ID-card quality SDK: the card attributes the app names (which side of the card).
package com.megvii.idcardquality.bean;

public class IDCardAttr {
    public enum IDCardSide {
        IDCARD_SIDE_FRONT, IDCARD_SIDE_BACK
    }
}
