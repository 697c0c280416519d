/*
 * Carries the user profile as a serializable object with public fields. fromResponse copies a
 * RspUser reply into it, flattening nested auth and VIP entries. A null reply or missing data
 * gives an object with Java defaults, with only the error fields filled when the reply exists.
 */
package unnamed;

import com.selnofen.service.response.RspUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo2 implements Serializable {

    public String avatar;
    public String nickname;

    /**
     * Primitive fields default to 0 and strings to null whenever the reply has no data.
     */
    public int gender;
    public String birthday;
    public String city;
    public String address;
    public String country;
    public int gold;
    public int inGold;
    public int outGold;
    public int status;

    public int todayGold;
    public int tomorrowGold;
    public int checkinDays;
    public String lastCheckin;

    public int userId;
    public int errCode;
    public String errMsg;

    /**
     * Remains null, not empty, when the reply lists no auths.
     */
    public List<AuthInfo2> auths;

    public String thirdPartyNickname;

    public String vipExpiredAt;
    public int vipStatus;

    /**
     * One linked login account copied from the reply's auth entries.
     */
    public static class AuthInfo2 implements Serializable {
        public String nickname;
        public int provider;

        public String picture;
    }

    /**
     * Copies the error code and message before the data check, so a failed reply still reports
     * them.
     */
    public static UserInfo2 fromResponse(RspUser rspUser) {
        UserInfo2 userInfo2 = new UserInfo2();
        if (rspUser != null) {
            userInfo2.errCode = rspUser.getErr_code();
            userInfo2.errMsg = rspUser.getErr_msg();
            RspUser.DataBean dataBean = rspUser.getData();
            if (dataBean != null) {
                userInfo2.userId = dataBean.getId();
                userInfo2.avatar = dataBean.getAvatar();
                userInfo2.nickname = dataBean.getNickname();
                userInfo2.gender = dataBean.getGender();
                userInfo2.birthday = dataBean.getBirthday();
                userInfo2.city = dataBean.getCity();
                userInfo2.address = dataBean.getAddress();
                userInfo2.country = dataBean.getCountry();

                userInfo2.gold = dataBean.getGold();
                userInfo2.inGold = dataBean.getIn_gold();
                userInfo2.outGold = dataBean.getOut_gold();
                userInfo2.todayGold = dataBean.getToday_gold();
                userInfo2.tomorrowGold = dataBean.getTomorrow_gold();
                userInfo2.checkinDays = dataBean.getCheckin_days();
                userInfo2.lastCheckin = dataBean.getLast_checkin();

                userInfo2.vipStatus = dataBean.getVip_status();
                userInfo2.status = dataBean.getStatus();

                // thirdPartyNickname comes from entries with provider 1; if several match, the
                // last one wins.
                if (!AppUtils.isEmpty(dataBean.getAuths())) {
                    userInfo2.auths = new ArrayList<>();
                    for (RspUser.DataBean.AuthsBean authsBean : dataBean.getAuths()) {
                        AuthInfo2 authInfo2 = new AuthInfo2();
                        authInfo2.nickname = authsBean.getNickname();
                        authInfo2.picture = authsBean.getPicture();
                        authInfo2.provider = authsBean.getProvider();
                        userInfo2.auths.add(authInfo2);
                        if (authInfo2.provider == 1) {
                            userInfo2.thirdPartyNickname = authInfo2.nickname;
                        }
                    }
                }
                // Only the first VIP entry's expiry is kept.
                if (!AppUtils.isEmpty(dataBean.getVips())) {
                    userInfo2.vipExpiredAt = dataBean.getVips().get(0).getExpired_at();
                }

            }
        }
        return userInfo2;
    }

}
