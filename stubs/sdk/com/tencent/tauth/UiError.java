// Stand-in for the QQ open SDK's error (com.tencent.tauth.UiError).
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
