/*
 * Changes the status bar through window flags and decor-view flags. It gives dark icons from
 * Android 6.0, and a solid color or translucent black from Android 5.0; on older systems these
 * calls leave the window alone. setTranslucentForView can also push a view down by the status-bar
 * height, once per view.
 */
package com.selnofen.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import unnamed.ScreenUtils;

/**
 * 状态栏颜色、浅色模式与透明状态栏
 */
public class StatusBarUtil {

    /**
     * 设置浅色状态栏（深色图标）
     *
     * @return 0 表示系统不支持（Android 6.0 以下），3 表示已按 Android 6.0 方式设置
     */
    public static int applyLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag in so that any other system UI flags already set stay on.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }

    public static void setColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would override the bar color. Drawing system bar backgrounds
            // must be on for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 内容延伸到状态栏下，状态栏为 alpha 透明度的黑色；needOffsetView 下移一个状态栏高度
     */
    public static void setTranslucentForView(Activity activity, int alpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // alpha runs from 0 to 255: 0 gives a fully clear bar and 255 gives solid black.
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
            View decorView = window.getDecorView();
            // These layout flags let the content draw beneath the status bar while its insets stay
            // stable.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The view's own id is used as the tag key. A true tag there marks the view as already
        // offset, so a second call does not add the height again.
        if (needOffsetView != null && needOffsetView.getTag(needOffsetView.getId()) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Example: a 24 px status bar and a top margin of 8 give 32.
            params.topMargin += ScreenUtils.getStatusBarHeight();
            needOffsetView.setLayoutParams(params);
            needOffsetView.setTag(needOffsetView.getId(), true);
        }
    }
}
