/*
 * Draws a battery icon with no text. The icon has a stroked body, a filled tip on the right, a
 * fill bar proportional to a 0–100 power level, and a two-triangle lightning bolt while charging.
 * Both setPower overloads clamp the level and trigger a redraw. onDraw reuses one Rect and one
 * Path for all shapes, and every position is derived from the view size with fixed pixel offsets.
 */
package com.selnofen.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 提供一个电池进度指示器，没有文字
 */
public class BatteryView extends View {

    private Paint outlinePaint;
    private Paint fillPaint; //填充paint

    /**
     * Reused in turn for the outline, the tip and the fill bar, so onDraw allocates no rectangles.
     */
    private Rect bodyRect;
    private Path tipPath;

    /**
     * Kept between 0 and 100 by both setPower overloads.
     */
    private int power = 100; //默认满电
    private boolean charging; //是否正在充电

    private static final int CHARGING_COLOR = Color.rgb(0x4C, 0xDA, 0x64);
    private static final int LOW_COLOR = Color.rgb(0xE5, 0x5A, 0x53);

    public BatteryView(Context context) {
        super(context);
        initPaints();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        outlinePaint = new Paint(); //轮廓
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        bodyRect = new Rect();
        tipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // delta is the inset on every side. For a 100×40 view, width is 90 and height is 30.
        int delta = 5;
        int width = getWidth() - 2 * delta;
        int height = getHeight() - 2 * delta;

        // Uses the full view height, not the inset height. For a 40-pixel view this gives 13.
        int headHeight = getHeight() / 3;

        //绘制电池轮廓
        bodyRect.set(delta, delta, delta + width, delta + height);
        canvas.drawRect(bodyRect, outlinePaint);

        //绘制电池尖尖 (宽度为4，高度为控件高度的三分之一，起始的y轴位置在中间向上一半的位置)
        int headWidth = 4;
        int left = delta + width;
        // Centres the tip on the body. With a height of 30 and a headHeight of 13, top is 5 + 15 −
        // 6 = 14 and the tip spans y from 14 to 27.
        int top = delta + height / 2 - headHeight / 2;
        bodyRect.set(left, top, left + headWidth, top + headHeight);
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(bodyRect, fillPaint);

        //电量多少
        float percent = power / 100f;
        int gap = 3;

        // At 0 power no bar is drawn. For example, a power of 50 gives a percent of 0.5.
        if (percent != 0.0f) {
            //绘制电量
            int pad = 5;
            // With a width of 90 and a percent of 0.5, the bar spans x from 8 to 5 + 43 = 48 and y
            // from 8 to 32. At full power the right edge is 92, 3 pixels inside the outline at 95.
            bodyRect.set(pad + gap, pad + gap, pad + (int) (percent * (width - 3)), pad + height - gap);

            // The charging colour takes precedence, and the low colour applies only below 10% when
            // not charging.
            if (charging) {
                fillPaint.setColor(CHARGING_COLOR);
            } else {
                if (percent < 0.1f) {
                    fillPaint.setColor(LOW_COLOR);
                } else {
                    fillPaint.setColor(Color.WHITE);
                }
            }
            canvas.drawRect(bodyRect, fillPaint);
        }

        if (charging) { //绘制闪电 .

            // The path is reset once. The second triangle is added to the same path, so the second
            // drawPath draws both triangles.
            tipPath.reset();
            fillPaint.setColor(Color.WHITE);
            // With a width of 90 and a height of 30, this triangle is (55,8), (50,22), (37,20).
            tipPath.moveTo((width / 2) + delta + delta, delta + gap);  //delta 5, gap 3
            tipPath.lineTo((width / 2) + delta, (height / 2) + delta + gap - 1);
            tipPath.lineTo((width / 3) + delta + gap - 1, (height / 2) + delta);
            tipPath.close();
            canvas.drawPath(tipPath, fillPaint);

            // With the same size, this triangle is (45,32), (50,18), (63,20).
            tipPath.moveTo((width / 2) + delta - delta , delta + height - gap );
            tipPath.lineTo((width / 2) + delta, (height / 2) + delta - gap + 1);
            tipPath.lineTo((width * 2 / 3) + delta - gap + 1, (height / 2) + delta);
            tipPath.close();
            canvas.drawPath(tipPath, fillPaint);
        }
    }

    //power 电池电量  isCharging 电池是否正在充电
    public void setPower(int power, boolean isCharging) {
        // Clamps the level, for example 150 to 100 and −5 to 0, and sets the charging state before
        // the single invalidate.
        this.power = Math.min(power, 100);
        this.power = Math.max(this.power, 0);
        this.charging = isCharging;
        invalidate(); //重绘
    }

    /**
     * 设置是否正在充电
     */
    public void setIsCharging(boolean isCharging) {
        // No invalidate is called here, so the change appears only on the next redraw.
        this.charging = isCharging;
    }



    /**
     * Same clamping as the two-argument overload, leaving the charging state unchanged.
     */
    public void setPower(int power) {
        this.power = Math.min(power, 100);
        this.power = Math.max(this.power, 0); //限制在0-100之间。
        invalidate();
    }
}
