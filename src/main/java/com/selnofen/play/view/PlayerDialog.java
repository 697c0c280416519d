/*
 * Shows a playback prompt with a message, an image and two buttons, inflated from a layout into
 * this RelativeLayout. The constructor inflates the layout, gives the buttons default strings and
 * wires both to one listener. setInfo can later relabel them or hide the switch button. A click
 * puts a keyword into the map given to setAnalyticsMap, sends an analytics event, then posts an
 * EventMessage on the default EventBus: one button asks for an automatic source switch, the other
 * for player exit.
 */
package com.selnofen.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsFacade;
import unnamed.EventMessage;

public class PlayerDialog extends RelativeLayout {

	private Context context;
	private View v;
	private OnClickListener cl;
	private OnClickListener buttonClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// One listener serves both buttons, so it dispatches by view id.
			switch (v.getId()) {
			case R.id.player_switch:

				// Writes into the caller's map, so the keyword stays there after the event and the
				// next click overwrites it.
				analyticsMap.put("keyword", "再治治");
				trackEvent("playing_tips", analyticsMap);
				EventBus.getDefault().post(new EventMessage("EVENT_AUTO_SWITCH_URL"));
				break;
			case R.id.player_cancel:
				analyticsMap.put("keyword", "不治了");
				trackEvent("playing_tips", analyticsMap);
				EventBus.getDefault().post(new EventMessage("EVENT_PLAYER_EXIT", true));
				break;
			default:
				break;
			}

		}
	};
	private HashMap<String, String> analyticsMap;

	public PlayerDialog(Context context) {
		this(context, null);
	}

	public PlayerDialog(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PlayerDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);

	}

	public void setAnalyticsMap(HashMap<String, String> map) {
		this.analyticsMap = map;
	}

	public void setClickListener(OnClickListener cl) {
		this.cl = cl;
	}

	/**
	 * The local switchbtn holds player_cancel and gets cacenlStr, while cancelbtn holds
	 * player_switch and gets switchStr; resid is a drawable resource id for the image view.
	 */
	public void setInfo(String switchStr, String cacenlStr, String message, int resid) {
		TextView tv = (TextView) v.findViewById(R.id.message);
		Button switchbtn = (Button) v.findViewById(R.id.player_cancel);
		Button cancelbtn = (Button) v.findViewById(R.id.player_switch);
		ImageView iv = (ImageView) v.findViewById(R.id.image);
		iv.setImageResource(resid);
		tv.setText(message);
		switchbtn.setText(cacenlStr);
		cancelbtn.setText(switchStr);

	}

	/**
	 * Single-button form: hides the switch button and labels only the cancel button; the image
	 * keeps whatever it already showed.
	 */
	public void setInfo(String cacenlStr, String message) {
		TextView tv = (TextView) v.findViewById(R.id.message);
		Button switchbtn = (Button) v.findViewById(R.id.player_cancel);
		v.findViewById(R.id.player_switch).setVisibility(View.GONE);
		switchbtn.setText(cacenlStr);
		tv.setText(message);

	}

	private void initView(Context context) {
		this.context = context;
		// Inflating with this as root attaches the layout as a child and returns this container,
		// which setInfo later searches by id.
		v = View.inflate(context, R.layout.view_video_dialog, this);

		TextView tv = (TextView) v.findViewById(R.id.message);

		Button switchbtn = (Button) v.findViewById(R.id.player_cancel);
		Button cancelbtn = (Button) v.findViewById(R.id.player_switch);
		switchbtn.setText(context.getString(R.string.switch_channelurl_cancel));
		cancelbtn.setText(context.getString(R.string.switch_channelurl_ok));
		tv.setText(String.format(context.getString(R.string.switch_channelurl_text)));

		cancelbtn.setOnClickListener(buttonClickListener);// 自动切换源
		switchbtn.setOnClickListener(buttonClickListener);

	}

	private void trackEvent(String category, Map<String, String> params) {
		AnalyticsFacade.sendEvent(context, category, params);
	}

}
