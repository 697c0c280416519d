/*
 * Static holder of server addresses. The static block selects the default environment when the
 * class loads, and switchEnvironment can later replace apiHost and feedbackUrl with those of
 * another environment. switchEnvironment does not touch the ad and stats addresses.
 */
package unnamed;

import android.text.TextUtils;

public class ServerConfig {

    public static final int OS_TYPE = 1;

    private static final Environment2 defaultEnvironment = Environment2.RELEASE;
    private static Environment2 currentEnvironment;

    public static String apiHost;
    public static String feedbackUrl;

    public static String adServerHost = "http://adapi.example";
    /**
     * Built from adServerHost when the class loads; later changes to adServerHost reach neither
     * this nor adApiEndpoint.
     */
    private static String adApiUrl = adServerHost + "/ad/Adv/api.php";

    public static String adApiEndpoint = adApiUrl;

    public static boolean debugMode = false;

    // 统计上报地址、歌词服务地址
    public static String statsHost = "http://stats.example";
    public static String statsUploadUrl = "http://203.0.113.1:16886/dcms/index/Api/saveAction/android";
    public static String lyricUrl = "http://tingapi.ting.baidu.com/v1/restserver/ting";

    static {
        // Runs after the field initialisers above, so apiHost and feedbackUrl are set before any
        // caller can read them.
        switchEnvironment(defaultEnvironment.name());
    }

    public enum Environment2 {
        RELEASE("http://app.example"),
        TEST("http://203.0.113.1"),
        API_TEST("http://203.0.113.2"),
        DEV1("http://203.0.113.3:81"),
        DEV2("http://203.0.113.4"),
        DEV3("http://203.0.113.5"),
        DEV4("http://203.0.113.6");

        private final String url;

        Environment2(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Unknown or null names fall back to RELEASE, and feedbackUrl is rebuilt from the new host on
     * every call.
     */
    public static void switchEnvironment(String environmentName) {
        currentEnvironment = findEnvironment(environmentName);

        apiHost = currentEnvironment.getUrl();

        feedbackUrl =
                apiHost + "/ims/feedback/feedback.html";
    }

    /**
     * Matches the enum constant name exactly and case-sensitively: "DEV1" selects DEV1, while
     * "dev1" falls back to RELEASE.
     */
    private static Environment2 findEnvironment(String environmentName) {
        Environment2 ret = null;
        for (Environment2 tv : Environment2.values()) {
            if (TextUtils.equals(environmentName, tv.name())) {
                ret = tv;
                break;
            }
        }
        if (ret == null) {
            ret = Environment2.RELEASE;
        }
        return ret;
    }


    public static Environment2 getEnvironment() {
        return currentEnvironment;
    }

}
