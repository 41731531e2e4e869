package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/courseVipLevelList: the membership levels on sale.
 */
public class VipListBean {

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
     * One membership level. price is whole yuan. select is only the screen's choice mark and
     * is never sent by the server.
     */
    public static class ListBean {

        private int id;
        private int price;
        private String describe;
        private String title;
        private String pic;
        private boolean select;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getDescribe() {
            return describe;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
