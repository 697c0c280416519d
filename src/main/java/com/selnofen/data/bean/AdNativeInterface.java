/*
 * Contract for a native ad: its display text and image, landing type, click and impression
 * reporting, and whether each has happened.
 */
package com.selnofen.data.bean;

import android.view.View;

public interface AdNativeInterface {
    public String getImage();

    public String getContent();

    public String getTitle();

    public int getLandingType();

    public boolean hasClicked();

    public void clickAd(View view);

    public void reportAdShown(View view);

    public boolean hasShown();

    // 告诉我广告类型
    public String getAdNativeType();
}
