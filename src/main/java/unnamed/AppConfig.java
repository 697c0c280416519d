/*
 * The public static keys start out as row 0 and can be reassigned by selectConfig. Code that reads
 * them later, such as the WeChat pay callback, gets whichever row is selected at that moment.
 */
package unnamed;

/**
 * 第三方平台（微信、QQ、微博）的应用 key，每套配置一行；selectConfig 按编号（从 1 起，1 为本应用）选用一套。
 * 值为占位，发布时填入。
 */
public class AppConfig {
    private static final String[][] CONFIGS = {
            {"YOUR_WX_APP_ID", "YOUR_QQ_APP_ID", "YOUR_WEIBO_APP_KEY"},
    };

    public static String wxAppId = CONFIGS[0][0];
    public static String qqAppId = CONFIGS[0][1];
    public static String weiboAppKey = CONFIGS[0][2];

    public static void selectConfig(int config) {
        // An unknown number keeps the keys in use.
        if (config >= 1 && config <= CONFIGS.length) {
            // Config numbers start at 1, so config 1 reads row 0.
            wxAppId = CONFIGS[config - 1][0];
            qqAppId = CONFIGS[config - 1][1];
            weiboAppKey = CONFIGS[config - 1][2];
        }
    }
}
