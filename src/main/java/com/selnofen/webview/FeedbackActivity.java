/*
 * WebViewActivity variant whose back button and back key close the page instead of going back.
 */
package com.selnofen.webview;

public class FeedbackActivity extends WebViewActivity {
    @Override
    protected void handleBack() {
        finish();
    }

    @Override
    public boolean goBackIfPossible() {
        finish();
        return true;
    }
}
