/*
 * Holds a status code, a resBg value, a message and an isCurrent flag that starts false.
 */
package com.zalvotro.gongfudai.model;

public class InfoSuppModel {
    public int status;
    public int resBg;
    public String msg;
    public boolean isCurrent = false;
}
