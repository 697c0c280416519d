// Stand-in for the Weibo SDK's sign-in listener (com.sina.weibo.sdk.auth): the answer of SsoHandler.authorize.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onWeiboException(WeiboException e);

    void onCancel();
}
