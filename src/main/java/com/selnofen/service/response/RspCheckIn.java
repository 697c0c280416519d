/*
 * Holds a check-in response: an error code plus a nested DataBean with the check-in flag, last
 * check-in text, day count and gold amounts. Both levels are plain getter and setter pairs with no
 * checks, so they hold whatever a caller or deserializer stores.
 */
package com.selnofen.service.response;

public  class RspCheckIn {

    /**
     * Null until set, so callers must check it before reading any nested value.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set; this class gives no meaning to any code.
     */
    private int err_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested, so it can be created without an enclosing RspCheckIn.
     */
    public static class DataBean {

        private boolean already_checkin;
        /**
         * Kept as text; nothing here parses it.
         */
        private String last_checkin;
        /**
         * The int fields default to 0 if the source never supplies them.
         */
        private int checkin_days;
        private int today_gold;
        private int tomorrow_gold;
        private int gold;

        public boolean isAlready_checkin() {
            return already_checkin;
        }

        public void setAlready_checkin(boolean already_checkin) {
            this.already_checkin = already_checkin;
        }

        public String getLast_checkin() {
            return last_checkin;
        }

        public void setLast_checkin(String last_checkin) {
            this.last_checkin = last_checkin;
        }

        public int getCheckin_days() {
            return checkin_days;
        }

        public void setCheckin_days(int checkin_days) {
            this.checkin_days = checkin_days;
        }

        public int getToday_gold() {
            return today_gold;
        }

        public void setToday_gold(int today_gold) {
            this.today_gold = today_gold;
        }

        public int getTomorrow_gold() {
            return tomorrow_gold;
        }

        public void setTomorrow_gold(int tomorrow_gold) {
            this.tomorrow_gold = tomorrow_gold;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
