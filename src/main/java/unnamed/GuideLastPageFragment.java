/*
 * Last page of the guide, drawn in one of two looks chosen by vipMode. The VIP look uses the
 * guidelast image, a transparent start area and yellow button text; the other uses the guide5
 * image on a purple start area. vipMode has to be set through setVipMode before the view is built,
 * and it is saved in and read back from the instance state under "vip_mode". Tapping the start
 * button posts an "on_guide_quit" message on the default EventBus, which the fragment subscribes
 * to from onCreateView to onDestroyView.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideLastPageFragment extends Fragment {
    private ImageView guideImage;
    private View startLayout;
    private Button startButton;
    private boolean loaded = false;
    private boolean attached = false;
    private boolean vipMode = false;
    private boolean configReceived = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the subscription lasts exactly as long
        // as the view.
        EventBusHelper.registerEventBus(this);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.guide_last_page, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system restores is built without setVipMode, so it takes the mode it saved.
        if (savedInstanceState != null) {
            vipMode = savedInstanceState.getBoolean("vip_mode");
        }
        bindViews(view);

        loadConfig();
    }

    private void bindViews(View view) {
        guideImage = (ImageView) view.findViewById(R.id.guide_thi_img);
        startLayout = view.findViewById(R.id.start_layout);
        startButton = (Button) view.findViewById(R.id.btn_start_experience);

        // vipMode is read only here, so a setVipMode call after the view is built leaves the
        // page's look unchanged.
        if (vipMode) {
            guideImage.setBackgroundResource(R.drawable.guidelast);
            startLayout.setBackgroundColor(Color.TRANSPARENT);
            startButton.setTextColor(ResourceUtils.getColorById(R.color.vip_yellow));
        } else {
            guideImage.setBackgroundResource(R.drawable.guide5);
            startLayout.setBackgroundColor(Color.parseColor("#B35FD9"));
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postQuitEvent();
            }
        });
    }

    public void setVipMode( boolean mode){
        vipMode = mode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("vip_mode", vipMode);
    }

    private void postQuitEvent() {
        // Delivered to every subscriber on the default bus; the "on_guide_quit" tag is what they
        // match on.
        EventBus.getDefault().post(new EventMessage<>("on_guide_quit"));
    }

    private void loadConfig() {
        // Intentionally does nothing.
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterEventBus(this);

        // Drops the ImageView's drawable reference when the view goes away, and is skipped when
        // bindViews never set guideImage.
        if (!AppUtils.isNull(guideImage)) {
            guideImage.setImageDrawable(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromConfig(EventMessage event){
        // Runs on the main thread; a "get_config_from_net" message calls loadConfig again only
        // while configReceived is false.
        if ("get_config_from_net".equals(event.tag) && !configReceived) {
            loadConfig();
        }
    }
}
