/*
 * A new WebSession's success is false, Java's default for an unset boolean field.
 */
package unnamed;

/**
 * 支付宝 H5 支付 / 授权页面的本次结果；create() 开始一次新的（未支付、未授权），页面放弃时用它重置。
 */
public class WebSession {
    public static WebSession current = create();

    public boolean success;

    public static WebSession create() {
        return new WebSession();
    }
}
