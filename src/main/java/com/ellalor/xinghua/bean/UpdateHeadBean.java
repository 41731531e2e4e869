package com.ellalor.xinghua.bean;

/**
 * Plain answer of the calls that change something. code 200 means done; otherwise msg tells why not.
 */
public class UpdateHeadBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
