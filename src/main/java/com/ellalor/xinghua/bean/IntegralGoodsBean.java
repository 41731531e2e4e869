package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userPointsGoods: goods that can be had for points.
 */
public class IntegralGoodsBean {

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
     * One goods item: picture url, name and its price in points.
     */
    public static class ListBean {

        private String pic;
        private String name;
        private int goods_points;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public int getGoods_points() {
            return goods_points;
        }
    }
}
