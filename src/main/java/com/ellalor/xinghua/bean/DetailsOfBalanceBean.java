package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userBalanceDetails: the user's balance records.
 */
public class DetailsOfBalanceBean {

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
     * One balance record. pay_type is the title shown, money is whole yuan, and consume_type
     * "1", "2" and "3" mean course, goods and membership card purchases.
     */
    public static class ListBean {

        private String pay_type;
        private int money;
        private String consume_type;
        private String create_time;

        public String getPay_type() {
            return pay_type;
        }

        public int getMoney() {
            return money;
        }

        public String getConsume_type() {
            return consume_type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
