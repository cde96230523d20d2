/*
 * Plain holder of public fields for one site entry: title, image, key, three URLs, css and js
 * strings, a website and two flags.
 */
package com.zalvotro.gongfudai.model;

public class EmailValidModel {
    public String css;
    public boolean disabled;
    public String endUrl;
    public String image;
    public int imageRes;
    public String js;
    public String key;
    public String secondaryUrl;
    public String startUrl;
    public String title;
    public boolean usePCUA;
    public String website;
}
