/*
 * Shows a bottom popup listing the cart's goods with a total and a pay button. showAt refreshes
 * the price and the list, shows the window at the bottom of the parent and slides the list up
 * while dimming the host activity window. dismiss is overridden to slide the list down and restore
 * brightness, and the window actually closes only when that animation ends. The pay button and the
 * bottom bar forward clicks to the listener given by setListener, and a tap on the content area
 * dismisses the popup.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.text.DecimalFormat;

public class ShoppingCartPopup extends PopupWindow {
    private final Context context;
    private RecyclerView recyclerView;
    private TextView totalPriceView;
    private GoodsDecoration adapter;
    /**
     * Marks the first showAt call, which needs a short delay before animating.
     */
    private boolean firstShow = true;

    public ShoppingCartPopup(Context context) {
        super(
                LayoutInflater.from(context).inflate(R.layout.popupwindow_shopping_cart, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        this.context = context;
        // With outside touch enabled, a tap outside the popup calls dismiss, which here runs the
        // slide-out first.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initViews();
    }

    // Slides the list out first; the window itself is dismissed when the animation ends.
    @Override
    public void dismiss() {
        slideOut();
    }

    /**
     * Bypasses the override; it is called only from the slide-out end callback.
     */
    private void dismissSuper() {
        super.dismiss();
    }

    private void initViews() {
        // init RecyclerView
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        // The adapter starts with the cart's current list, and refreshGoods passes that list again
        // on each showAt.
        adapter = new GoodsDecoration(context);
        adapter.setData(ShoppingCart.getInstance().getGoods());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // init total price view
        totalPriceView = getContentView().findViewById(R.id.total_price);

        getContentView().findViewById(R.id.bottomView).setOnClickListener(PopupBottomClickListener.create(this));

        // init pay button
        getContentView().findViewById(R.id.btn_pay).setOnClickListener(PayClickListener.create(this));

        // init normal content
        getContentView().findViewById(R.id.content).setOnClickListener(PopupContentClickListener.create(this));
    }

    /**
     * Formats the cart total divided by 100 to two decimals: a total of 1999 shows ¥19.99, and a
     * total of 5 shows ¥0.05.
     */
    public void updateTotalPrice() {
        float price = ShoppingCart.getInstance().getTotalPrice();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        totalPriceView.setText("¥" + decimalFormat.format(price / 100));
    }

    public void refreshGoods() {
        adapter.setData(ShoppingCart.getInstance().getGoods());
    }

    public void showAt(View parent) {
        updateTotalPrice();
        refreshGoods();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // getHeight returns 0 before layout, so the first slide-in is deferred 10 ms past
        // showAtLocation and takes its start offset from a laid-out list; later shows reuse the
        // measured height.
        if (firstShow) {
            firstShow = false;
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setVisibility(View.VISIBLE);
                    slideIn();
                }
            }, 10);
        } else {
            slideIn();
        }
    }

    private void slideIn() {
        AnimatorSet set = new AnimatorSet();
        // Translating from the list's height to 0 moves it up from below its resting place, while
        // the dim animator lowers window alpha from 1.0 to 0.5 over the same 300 ms.
        set.play(ObjectAnimator.ofFloat(recyclerView, "translationY", recyclerView.getHeight(), 0)).with(createDimAnimator());
        set.setDuration(300);
        set.start();
    }

    private void slideOut() {
        AnimatorSet set = new AnimatorSet();
        // Reverses slideIn; the window stays open until onAnimationEnd calls dismissSuper.
        set.play(ObjectAnimator.ofFloat(recyclerView, "translationY", 0, recyclerView.getHeight())).with(createBrightAnimator());
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissSuper();
            }
        });
        set.start();
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.addUpdateListener(ShowAnimatorUpdateListener.create(this));
        return animator;
    }

    private ValueAnimator createBrightAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.addUpdateListener(HideAnimatorUpdateListener.create(this));
        return animator;
    }

    /**
     * Requires the popup to have been built with an Activity context, because the cast fails
     * otherwise; it changes the alpha of the whole activity window, not of the popup.
     */
    void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Package-visible so PayClickListener and PopupBottomClickListener can read it; one listener
     * serves both views.
     */
    View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
