/*
 * Parsed answer of the address list request: a status code, a message and a list of addresses.
 * Each address has contact details, province, city, area, a detail line and a state. Only getters
 * exist, so the values come from whatever parses the answer, never from setters.
 */
package com.ellalor.xinghua.bean;

import java.util.List;

/**
 * Answer of items/User/userAddressList: the user's delivery addresses.
 */
public class AddressBean {

    private int code;
    private String msg;
    /**
     * Stays null if the parsed answer holds no list.
     */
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
     * One address. state 2 marks the default address, 1 any other.
     */
    public static class ListBean {

        private int id;
        private String contacts;
        private String contacts_phone;
        /**
         * Province, city and area are separate fields; showing a full address means joining them
         * with detail_address.
         */
        private String province;
        private String city;
        private String area;
        private String detail_address;
        private int state;

        public int getId() {
            return id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public int getState() {
            return state;
        }
    }
}
