package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userIntegralDetails: the user's points records.
 */
public class IntegralDetailsBean {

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
     * One points record: what it was for, the points and when.
     */
    public static class ListBean {

        private String type;
        private int points;
        private String create_time;

        public String getType() {
            return type;
        }

        public int getPoints() {
            return points;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
