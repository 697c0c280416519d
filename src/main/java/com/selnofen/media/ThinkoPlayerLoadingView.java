/*
 * A plain FrameLayout with no behavior of its own; it only serves as a typed container.
 */
package com.selnofen.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 加载中的遮罩层：ThinkoPlayerView.setLoadingView 把调用方的加载 view 放进来，准备好后隐藏并移除。
 */
public class ThinkoPlayerLoadingView extends FrameLayout {

    public ThinkoPlayerLoadingView(Context context) {
        super(context);
    }
}
