/*
 * Holds one entry: a title, a url, an image string, an image name and two destination class names,
 * with getters and setters. setImageRes() turns the imageAndroid name into a bundled drawable id,
 * so imageAndroid must be set before it is called. The result is kept in imageRes, which
 * setImageRes(int) can also overwrite directly.
 */
package com.zalvotro.gongfudai.model;

import com.zalvotro.gongfudai.R;

public class CheatsModel {
    public String destinationAndroidClass;

    public String destinationClass;
    public String image;
    public String imageAndroid;
    public int imageRes;
    public String title;
    public String url;

    /**
     * Compares imageAndroid with nine fixed names, for example "ico_kefu" gives
     * R.drawable.ico_kefu. equals is called on the literal, so a null imageAndroid does not throw
     * and falls through to the last branch.
     */
    public void setImageRes() {
        if ("ico_yhk".equals(imageAndroid)) {
            imageRes = R.drawable.ico_yhk;
        } else if ("ico_qp".equals(imageAndroid)) {
            imageRes = R.drawable.ico_qp;
        } else if ("ico_more".equals(imageAndroid)) {
            imageRes = R.drawable.ico_more;
        } else if ("ico_his".equals(imageAndroid)) {
            imageRes = R.drawable.ico_his;
        } else if ("ico_news".equals(imageAndroid)) {
            imageRes = R.drawable.ico_news;
        } else if ("ico_tq".equals(imageAndroid)) {
            imageRes = R.drawable.ico_tq;
        } else if ("ico_user_info".equals(imageAndroid)) {
            imageRes = R.drawable.ico_user_info;
        } else if ("ico_qdyl".equals(imageAndroid)) {
            imageRes = R.drawable.ico_qdyl;
        } else if ("ico_kefu".equals(imageAndroid)) {
            imageRes = R.drawable.ico_kefu;
        } else {
            // Unknown or null names store 0, which is never a valid Android resource id, so 0
            // marks that no bundled icon matched.
            imageRes = 0;
        }
    }

    public String getDestinationAndroidClass() {
        return destinationAndroidClass;
    }

    public void setDestinationAndroidClass(String destinationAndroidClass) {
        this.destinationAndroidClass = destinationAndroidClass;
    }

    public String getDestinationClass() {
        return destinationClass;
    }

    public void setDestinationClass(String destinationClass) {
        this.destinationClass = destinationClass;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageAndroid() {
        return imageAndroid;
    }

    public void setImageAndroid(String imageAndroid) {
        this.imageAndroid = imageAndroid;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
