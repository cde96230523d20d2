/*
 * Read-only holder for a server response's code, message and data, where T is the data's type; it
 * has getters only.
 */
package com.galsanex.gongfudaiv2.pojo;

/**
 * Response envelope: {code, msg, data}.
 */
public class BaseRespPojo<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
