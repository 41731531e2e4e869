package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userMemberList: the user's memberships.
 */
public class HingWahMembersBean {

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
     * One membership: its vip_level (1 to 3, anything else the top tier) and remaining lessons.
     */
    public static class ListBean {

        private int vip_level;
        private int surplus_lession;

        public int getVip_level() {
            return vip_level;
        }

        public int getSurplus_lession() {
            return surplus_lession;
        }
    }
}
