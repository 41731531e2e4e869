package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/userBalancePay. code 200 means paid; otherwise msg tells why not.
 */
public class PayBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
