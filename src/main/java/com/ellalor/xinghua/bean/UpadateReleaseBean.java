package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/userPublish and items/User/userGoodsComment. msg "success" means stored.
 */
public class UpadateReleaseBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
