package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/userLogin. code 200 carries the uid of the user logged in; otherwise msg tells why not.
 */
public class LoginBean {

    private int code;
    private String msg;
    private int uid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getUid() {
        return uid;
    }
}
