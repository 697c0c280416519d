/*
 * Hosts the player's overlay menus inside a RelativeLayout: a source selector, an episode list and
 * a login view. Each show method builds its panel once on first use, adds its root view as a
 * child, fills it and raises the shared visible flag. A touch-down on the container then hides
 * every visible overlay and clears that flag. refresh re-fills only panels that are currently
 * showing, using data from the playback singleton.
 */
package com.selnofen.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ChannelPlaylistInfo;
import unnamed.ChannelVideoInfo;
import unnamed.LogUtils;
import unnamed.EpisodeMenuPanel;
import unnamed.PlaybackManager;
import unnamed.SelectableItem;
import unnamed.VideoMenuPanel;

public class PlayerChildViewContainer extends RelativeLayout implements View.OnTouchListener {
	private Context mContext;

	private VideoMenuPanel mChannelMenu;

	private PlayerLoginView mPlayerLoginView;

	private EpisodeMenuPanel mEpisodeMenuPanel;

	/**
	 * Raised by the show methods or setChildViewShow; onTouch calls hideChildViews only while it
	 * is true.
	 */
	private boolean mIsChildViewShow = false;

	public PlayerChildViewContainer(Context context) {
		this(context, null);
	}

	public PlayerChildViewContainer(Context context, AttributeSet attrs) {
		// Passes defStyle -1, so every constructor ends in the three-argument one that registers
		// this as its own touch listener.
		this(context, attrs, -1);
	}

	public PlayerChildViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		LogUtils.log("childview", "[onTouchEvent]:" + event.getAction());
		// Only the initial press acts; move and up events of the same gesture are ignored.
		// Returning false leaves the event unconsumed, so other handlers still receive it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mIsChildViewShow) {
				hideChildViews();
			}
		}
		return false;
	}

	public void setChildViewShow(boolean isShow) {
		mIsChildViewShow = isShow;
	}

	public void showUrlSelector(SelectableItem current, ArrayList<SelectableItem> availableSourceList) {
		// A null or empty list returns early, leaving any panel as it was and the flag unchanged.
		if (availableSourceList == null || availableSourceList.size() == 0) {
			return;
		}

		// Created and added to this layout only once; later calls reuse the same panel and just
		// replace its items.
		if (mChannelMenu == null) {
			mChannelMenu = new VideoMenuPanel(mContext);
			this.addView(mChannelMenu.getRootView());
		}
		mChannelMenu.updateItems(current, availableSourceList);
		mChannelMenu.show();
		mIsChildViewShow = true;
	}

	public void showProgramme(long channelId, ArrayList<ChannelPlaylistInfo> episodeList) {
		if (mEpisodeMenuPanel == null) {
			mEpisodeMenuPanel = new EpisodeMenuPanel(mContext);
			this.addView(mEpisodeMenuPanel.getRootView());
		}
		mEpisodeMenuPanel.setEpisodes(episodeList, channelId);
		mEpisodeMenuPanel.show();
		mIsChildViewShow = true;
	}

	/**
	 * Re-fills the open menus from the current play info, so the playing definition and episode
	 * are the marked rows.
	 */
	public void refresh() {
		ChannelVideoInfo info = PlaybackManager.getInstance().getPlayInfo();
		if (info == null) {
			return;
		}
		if (mChannelMenu != null && mChannelMenu.isShowing()) {
			mChannelMenu.updateItems(info.detail, info.episodes);
		}
		// The isShowing check keeps hidden panels from being refilled; the channel list and
		// current video id are read fresh from the singleton each time.
		if (mEpisodeMenuPanel != null && mEpisodeMenuPanel.isShowing()) {
			mEpisodeMenuPanel.setEpisodes(PlaybackManager.getInstance().getChannelList(),
					PlaybackManager.getInstance().getCurrentVideoId());
		}
	}

	public void hideChildViews() {
		// Cleared before the per-panel checks, so the flag ends false even when no panel was open.
		mIsChildViewShow = false;
		if (mChannelMenu != null && mChannelMenu.isShowing()) {
			mChannelMenu.hide();
		}
		if (mPlayerLoginView != null && mPlayerLoginView.isShown()) {
			mPlayerLoginView.setVisibility(View.GONE);
		}
		if (mEpisodeMenuPanel != null && mEpisodeMenuPanel.isShowing()) {
			mEpisodeMenuPanel.hide();
		}
	}
}
