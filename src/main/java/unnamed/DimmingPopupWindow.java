/*
 * Popup shown full width at the bottom of a parent view. It fades the host activity's window to
 * half alpha while open and back to full alpha on dismiss. show starts a 300 ms dim from 1.0 to
 * 0.5, the dismiss path runs the reverse, and each frame goes through setWindowAlpha by way of the
 * two update listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.seltara.crhtv.R;

/**
 * A popup window that dims the activity window while it is shown.
 */
public class DimmingPopupWindow extends PopupWindow {
    private View contentView;
    /**
     * Kept apart from the constructor's own OnDismissListener. Calling setOnDismissListener again
     * would replace that listener, and the window would then stay dimmed.
     */
    private OnDismissListener dismissListener;

    public DimmingPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.contentView = contentView;
        setAnimationStyle(R.style.PopupWindowBottomFade);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                createUndimAnimator().start();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        createDimAnimator().start();
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.addUpdateListener(DimUpdateListener.create(this));
        animator.setDuration(300);
        return animator;
    }

    private ValueAnimator createUndimAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.addUpdateListener(UndimUpdateListener.create(this));
        animator.setDuration(300);
        return animator;
    }

    void setWindowAlpha(float alpha) {
        // Assumes the content view's context is an Activity; any other context fails the cast. The
        // value is written straight to the window's alpha, where 1.0 is fully opaque.
        Window window = ((Activity) contentView.getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }
}
