/*
 * Draws a Fresco image through the zoom matrix of a ZoomableController, which is created on
 * construction and again on attach if needed, and which receives tap listeners and image sizes.
 */
package com.selnofen.news.custom.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.OnPhotoTapCallback;
import unnamed.ZoomableController;

/**
 * 可缩放的图片视图：按 ZoomableController 的矩阵绘制
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private ZoomableController controller;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        // Recreates the controller when there is none or its getPhotoView() returns null, so
        // reattaching after a detach gets a working one.
        if (controller == null || controller.getPhotoView() == null) {
            controller = new ZoomableController(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the concat keeps the zoom transform from leaking into later
        // drawing on this canvas.
        int saveCount = canvas.save();
        canvas.concat(controller.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onAttachedToWindow() {
        init();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        controller.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    public void setOnPhotoTapListener(OnPhotoTapCallback listener) {
        controller.setOnPhotoTapListener(listener);
    }

    /**
     * 图片的真实尺寸，缩放以此为准
     */
    public void setImageSize(int imageInfoWidth, int imageInfoHeight) {
        controller.update(imageInfoWidth, imageInfoHeight);
    }
}
