/*
 * Holds one user reply: err_code and err_msg beside a single DataBean. The DataBean has the user's
 * token, profile fields, gold counters, check-in data, vip and status codes, auths entries and
 * vips entries. All values are read-only through getters, and none is derived from another here. A
 * field the reply did not fill reads as a Java default: null, 0 or false.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A user (login, profile, bind).
 */
public class RspUser {

    private int err_code;
    private String err_msg;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * token is held as plain text and returned as is; nothing here stores or refreshes it.
         */
        private String token;
        private int id;
        private String avatar;
        private String nickname;
        /**
         * gender, vip_status and status are bare int codes; an unset one reads as 0, which cannot
         * be told apart from a real code 0.
         */
        private int gender;
        private String birthday;
        private String city;
        private String address;
        private String country;
        /**
         * The gold counts are separate ints and nothing here keeps any sum between them, so each
         * must be read on its own.
         */
        private int gold;
        private int in_gold;
        private int out_gold;
        private int today_gold;
        private int tomorrow_gold;
        private int checkin_days;
        /**
         * last_checkin and birthday are unparsed text, so comparing days needs parsing first.
         */
        private String last_checkin;
        private int vip_status;
        private int status;
        private List<AuthsBean> auths;
        private List<VipsBean> vips;

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getCountry() {
            return country;
        }

        public int getGold() {
            return gold;
        }

        public int getIn_gold() {
            return in_gold;
        }

        public int getOut_gold() {
            return out_gold;
        }

        public int getToday_gold() {
            return today_gold;
        }

        public int getTomorrow_gold() {
            return tomorrow_gold;
        }

        public int getCheckin_days() {
            return checkin_days;
        }

        public String getLast_checkin() {
            return last_checkin;
        }

        public int getVip_status() {
            return vip_status;
        }

        public int getStatus() {
            return status;
        }

        public List<AuthsBean> getAuths() {
            return auths;
        }

        public List<VipsBean> getVips() {
            return vips;
        }

        /**
         * One auth entry: nickname, picture and an int provider code.
         */
        public static class AuthsBean {

            private String nickname;
            private String picture;
            private int provider;

            public String getNickname() {
                return nickname;
            }

            public String getPicture() {
                return picture;
            }

            public int getProvider() {
                return provider;
            }
        }

        /**
         * One vip entry; expired_at is text, so finding the latest expiry needs parsing.
         */
        public static class VipsBean {

            private String expired_at;

            public String getExpired_at() {
                return expired_at;
            }
        }
    }
}
