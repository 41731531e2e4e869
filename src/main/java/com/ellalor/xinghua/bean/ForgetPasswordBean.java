package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/userChangePhonePwd. code 200 means the password was reset.
 */
public class ForgetPasswordBean {

    private int code;

    public int getCode() {
        return code;
    }
}
