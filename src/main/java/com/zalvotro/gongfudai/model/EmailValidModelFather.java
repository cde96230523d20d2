/*
 * Adds an untyped operatorlist to each entry, starting as an empty list.
 */
package com.zalvotro.gongfudai.model;

import java.util.ArrayList;

public class EmailValidModelFather extends EmailValidModel {
    public ArrayList operatorlist = new ArrayList();
}
