package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/versionCheck. isCheck is "true" when a newer version is out.
 */
public class VersionInfoBean {

    private int code;
    private String isCheck;

    public int getCode() {
        return code;
    }

    public String getIsCheck() {
        return isCheck;
    }
}
