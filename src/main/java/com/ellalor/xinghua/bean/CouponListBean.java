package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userCouponList: the user's vouchers.
 */
public class CouponListBean {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One voucher. is_use 1 is used, 2 is unused and any other value is out of date.
     * price is whole yuan; starttime and endtime are the validity dates as text.
     */
    public static class ListBean {

        private int is_use;
        private int price;
        private String starttime;
        private String endtime;

        public int getIs_use() {
            return is_use;
        }

        public int getPrice() {
            return price;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
