package com.ellalor.xinghua.bean;

/**
 * Answer of items/User/userInfo. code is text here, "200" on success, and msg is "success".
 */
public class UserInfoBean {

    private String code;
    private String msg;
    private InfoBean info;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The user's profile. gender 1 is male, 2 female, anything else not chosen. account_balance
     * is the balance as text, e.g. "100.00".
     */
    public static class InfoBean {

        private String pic;
        private String uname;
        private int gender;
        private String birth;
        private String signature;
        private String phone;
        private String email;
        private String account_balance;

        public String getPic() {
            return pic;
        }

        public String getUname() {
            return uname;
        }

        public int getGender() {
            return gender;
        }

        public String getBirth() {
            return birth;
        }

        public String getSignature() {
            return signature;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAccount_balance() {
            return account_balance;
        }
    }
}
