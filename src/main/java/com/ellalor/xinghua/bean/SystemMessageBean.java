package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userSystemMessageList: notices for all users.
 */
public class SystemMessageBean {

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
     * One notice: title, text and when it was made.
     */
    public static class ListBean {

        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
