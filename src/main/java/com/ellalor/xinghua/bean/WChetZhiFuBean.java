package com.ellalor.xinghua.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of items/Payment/userWeChatPay: on code 200, list holds the fields of a WeChat PayReq.
 */
public class WChetZhiFuBean {

    private int code;
    private String msg;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * The PayReq fields. timestamp is in seconds; the JSON key of packageX is "package".
     */
    public static class ListBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private int timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
