package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userPublishList: the user's posts. msg "success" means the list is valid.
 */
public class ReleaseBean {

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
     * One post: its text and its picture urls, in order.
     */
    public static class ListBean {

        private String content;
        private List<String> pic;

        public String getContent() {
            return content;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
