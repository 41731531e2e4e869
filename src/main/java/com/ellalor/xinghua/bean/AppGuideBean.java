package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/appGuide: the welcome guide pictures, in page order.
 */
public class AppGuideBean {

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
     * One guide page picture.
     */
    public static class ListBean {

        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
