package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userMessageList: the user's own messages.
 */
public class MessageBean {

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
     * One message: its name, its text (reason) and when it was made.
     */
    public static class ListBean {

        private String name;
        private String reason;
        private String create_time;

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
