package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/sendSms. message "OK" means the code was sent; otherwise it tells why not.
 */
public class RegisterCodeBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
