// Stand-in for the MiPush SDK's connection settings (com.xiaomi.smack.SmackConfiguration): the ping interval the
// push timer schedules its job at.
package com.xiaomi.smack;

public class SmackConfiguration {
    private static final int PING_INTERVAL = 5 * 60 * 1000;

    public static int getPingInterval() {
        return PING_INTERVAL;
    }
}
