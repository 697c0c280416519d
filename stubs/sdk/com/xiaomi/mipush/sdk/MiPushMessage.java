// Stand-in for the MiPush SDK's message (com.xiaomi.mipush.sdk.MiPushMessage): what a push carries.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Holds only four fixed fields, while MiPush's message also has title, description and setters.
 */
public class MiPushMessage implements Serializable {
    private final String content;
    private final String topic;
    private final String alias;
    private final String userAccount;

    public MiPushMessage(String content, String topic, String alias, String userAccount) {
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
