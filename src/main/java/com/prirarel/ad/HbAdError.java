/*
 * The error passed to listeners: a numeric code and a message; the tests compare only the code.
 */
package com.prirarel.ad;

public class HbAdError {

    private int code;
    private String msg;

    public HbAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
}
