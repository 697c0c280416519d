/*
 * Turns touch events passed to handleTouch into brightness, volume or seek gestures over a video,
 * showing an icon and text in a panel while one runs. A vertical drag starting in the left half of
 * the screen changes system and window brightness, while one in the right half changes music
 * volume. A horizontal drag builds up a seek that reaches the IndexHolder only on ACTION_UP. Once
 * a drag takes the vertical or the seek path it keeps it until the finger lifts. Live streams get
 * a relative seek in seconds, other content an absolute position clamped to getCount.
 */
package com.selnofen.play.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.LogUtils;
import unnamed.AppUtils;
import unnamed.IndexHolder;

public class VideoGestureDetectorView extends RelativeLayout {
	private Context context;
	private TextView brightnessText;
	private View brightnessBg;
	private ImageView brightnessIcon;
	private ImageView gestureHint;
	/**
	 * Read once at construction, so they do not change with orientation; the longer side splits
	 * brightness from volume, the shorter scales drag distance.
	 */
	private int screenMaxSide;
	private int screenMinSide;
	private IndexHolder playerControl;
	/**
	 * downX/downY anchor the gesture, lastX/lastY hold the latest event and prevX/prevY the one
	 * before; delta is travel since ACTION_DOWN, step the travel since the previous event.
	 */
	private float downX, downY;
	private float lastX, lastY;
	private float deltaX, deltaY;
	private float prevX, prevY;
	private float stepX, stepY;
	private boolean isLive;
	int throttleCounter = 0;
	/**
	 * Last volume set by applyVolume; picks the muted or normal volume icon.
	 */
	int currentVolume = 0;
	private boolean isBrightnessMode = false;
	private boolean isVolumeMode = false;

	private int gestureLevel = 0;
	private boolean gestureActive = false;
	private boolean seekActive = false;
	private boolean verticalActive = false;
	/**
	 * -1 means no seek yet in this gesture; otherwise the target in getIndex units, which
	 * formatTime treats as milliseconds.
	 */
	private int seekBase = -1;
	/**
	 * Total seek of this gesture in whole seconds, positive forward.
	 */
	private int seekDelta = 0;
	private boolean seekEnabled = true;

	/**
	 * Volume as a drag position from 0 to maxVolumePixels; at 0 it is reloaded from the stream
	 * volume on the next vertical move.
	 */
	private int volumeLevel = 0;
	private int maxVolumePixels = 0;

	public VideoGestureDetectorView(Context context) {
		super(context);
		initView(context);
	}

	public VideoGestureDetectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**初始化*/
	private void initView(Context context) {
		this.context = context;
		View view = inflate(context, R.layout.view_videogesturedetector, this);
		brightnessIcon = (ImageView) view.findViewById(R.id.image_brightness);
		brightnessBg = view.findViewById(R.id.brightness_bg);
		brightnessText = (TextView) view.findViewById(R.id.text_brightness);
		gestureHint = (ImageView) view.findViewById(R.id.gesture_hint);

		getScreenSize();
	}

	private void getScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;	// 屏幕宽度
		int height = dm.heightPixels;	// 屏幕高度
		// 竖屏width和height还是width、height，横屏的时候width和height对调
		screenMaxSide = width > height ? width : height;
		screenMinSide = width < height ? width : height;
	}

	public void setPlayerControl(IndexHolder playerControl) {
		this.playerControl = playerControl;
	}

	public void setIsLive(boolean isLive) {
		this.isLive = isLive;
	}

	private boolean getFirstLaunchedValueLive() {
		return context.getSharedPreferences("pref_player", 0).getBoolean("first_play", true);
	}

	private boolean getFirstLaunchedValueVod() {
		return context.getSharedPreferences("pref_player", 0).getBoolean("first_play_vod", true);
	}

	public boolean handleTouch(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				lastX = downX;
				lastY = downY;

				// 第一次点击隐藏手势提示
				if (gestureHint.isShown()) gestureHint.setVisibility(GONE);
				// Makes the next seek step read the player's current position again.
				seekBase = -1;
				break;

			case MotionEvent.ACTION_MOVE:
				prevX = lastX;
				prevY = lastY;
				lastX = event.getX();
				lastY = event.getY();
				deltaX = lastX - downX;
				deltaY = lastY - downY;
				stepX = lastX - prevX;
				stepY = lastY - prevY;

				// 从屏幕左右边缘开始的手势不处理
				if (downX < 150 || downX > (AppUtils.getScreenWidth(context)-150)) {
					break;
				}

				// 100 px of travel from the down point starts a gesture and shows the panel;
				// horizontal travel counts only while seeking is enabled.
				if (((Math.abs(deltaX) > 100) && seekEnabled) || (Math.abs(deltaY) > 100)) {
					gestureActive = true;
					brightnessBg.setVisibility(VISIBLE);
				}

				// Vertical wins when it passes 100 px, exceeds horizontal travel and no seek has
				// started; verticalActive then blocks seeking. stepY > 0 (finger moving down)
				// selects type 0, which lowers brightness.
				if (((Math.abs(deltaY) > 100) && !seekActive) && (Math.abs(deltaY) > Math.abs(deltaX))) {
					verticalActive = true;
					if (stepY > 0) {
						adjustGesture(0);
					} else if (stepY < 0) {
						adjustGesture(1);
					}

					if (isBrightnessMode) {
						brightnessIcon.setImageBitmap(loadBitmap(R.drawable.player_brightness));
					}

					if (isVolumeMode) {
						if (currentVolume == 0) {
							brightnessIcon.setImageBitmap(loadBitmap(R.drawable.player_volume_zero));
						} else {
							brightnessIcon.setImageBitmap(loadBitmap(R.drawable.player_volume));
						}
					}
				} else if (!verticalActive && (Math.abs(deltaX) - Math.abs(deltaY) > 100) &&
						(playerControl != null && seekEnabled)) {
					// Needs |deltaX| to beat |deltaY| by over 100 px. Steps under 10 px seek 1 s,
					// larger ones half the step in seconds: a 25 px step right seeks +12 s.
					seekActive = true;
					int step = Math.abs(stepX) < 10? 1 : (int)Math.abs(stepX / 2);
					if (stepX > 0) {
						seekStep(3, step);
					} else if (stepX < 0) {
						seekStep(2, step);
					}

					if (seekDelta > 0) {
						brightnessIcon.setImageBitmap(loadBitmap(R.drawable.video_fast_forward));
					} else if (seekDelta < 0) {
						brightnessIcon.setImageBitmap(loadBitmap(R.drawable.video_back_forward));
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				if (gestureActive) {
					gestureActive = false;
					verticalActive = false;
					seekActive = false;
					brightnessBg.setVisibility(GONE);
					throttleCounter = 0;
					brightnessIcon.setImageBitmap(null);
					brightnessText.setText("");

					// Live gets the relative offset in seconds, other content the clamped absolute
					// position.
					if (isLive) {
						if (seekDelta != 0) {
							playerControl.setIndex(seekDelta);
						}
					} else {
						if (seekBase >= 0) {
							playerControl.setIndex(seekBase);
							seekBase = -1;
						}
					}

					seekDelta = 0;
				}

				break;

			// Cancel hides the overlay but issues no seek, clears seekDelta and leaves seekBase as
			// it was.
			case MotionEvent.ACTION_CANCEL:
				gestureActive = false;
				verticalActive = false;
				seekActive = false;
				brightnessBg.setVisibility(GONE);
				throttleCounter = 0;
				seekDelta = 0;
				break;
		}

		return gestureActive;
	}

	/**
	 * direction 2 seeks back and 3 forward by step seconds; other values do nothing.
	 */
	private void seekStep(int direction, int step) {
		switch (direction) {
			case 2:		/* Seek backward */
				setPosition(-1000 * step);
				break;

			case 3:		/* Seek forward */
				setPosition(+1000 * step);
				break;
		}
	}

	/**
	 * delta is a multiple of 1000 ms, so seekDelta gains whole seconds. Example: index 60000,
	 * count 120000, three forward steps of 1 give seekBase 63000 and text 01:03/02:00.
	 */
	private void setPosition(int delta) {
		if (seekBase == -1) {
			seekBase = playerControl.getIndex();
		}

		seekDelta += delta / 1000;

		if (!isLive) {
			int duration = playerControl.getCount();
			seekBase += delta;
			if (seekBase < 0) seekBase = 0;
			if (seekBase > duration) seekBase = duration;

			brightnessText.setText(formatTime(seekBase) + "/" + formatTime(duration));
		} else {
			LogUtils.d("setPosition", "setPosition: "+delta+"====="+seekDelta);
			brightnessText.setText(formatSignedTime(seekDelta));
		}
	}

	/**
	 * Receives seconds: secs holds whole minutes and mins the remaining seconds, so 75 gives
	 * +1分15秒 and -30 gives -30秒.
	 */
	private String formatSignedTime(long ms) {
		String seek_val = ms >= 0 ? "+" : "-";

		if (ms >= 0) {
			long secs = ms / 60;
			long mins = ms %  60;

			if ( Math.abs(secs) > 0 )
				seek_val += secs + "分" + mins + "秒";
			else seek_val += mins + "秒";
		} else {
			long secs = -ms / 60;
			long mins = -ms %  60;

			if ( Math.abs(secs) > 0 )
				seek_val += secs + "分" + mins + "秒";
			else seek_val += mins + "秒";
		}

		return seek_val;
	}

	/**
	 * Milliseconds to mm:ss, with a padded hour prefix only when nonzero: 63000 gives 01:03,
	 * 3725000 gives 01:02:05.
	 */
	private String formatTime(long time) {
		time /= 1000;
		long hour = time / (60*60);
		long min = (time % (60*60)) / 60;
		long sec = ((time % (60*60)) % 60);

		StringBuilder sb = new StringBuilder();
		if (hour > 0) {
			if (hour < 10) {
				sb.append("0").append(Long.toString(hour));
			} else {
				sb.append(Long.toString(hour));
			}

			sb.append(":");
		}

		if (min < 10) {
			sb.append("0").append(Long.toString(min));
		} else {
			sb.append(Long.toString(min));
		}

		sb.append(":");

		if (sec < 10) {
			sb.append("0").append(Long.toString(sec));
		} else {
			sb.append(Long.toString(sec));
		}

		return sb.toString();
	}

	// 调节手势
	private void adjustGesture(int type) {
		// 屏幕宽度的一半
		if (downX < screenMaxSide / 2) {
			// 调节手势屏幕亮度
			int curBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
			// Pixels per brightness level; a 1080 px short side gives 4, so an 8 px step moves
			// brightness by 2, clamped to 0..255.
			int moveBright = screenMinSide / 255;
			isBrightnessMode = true;
			isVolumeMode = false;

			switch (type) {
				case 0:
					int curTurnBright = (int) (curBrightness - stepY / moveBright);
					if (curTurnBright > 0) {
						setBrightness(curTurnBright);
					} else {
						setBrightness(0);
					}

					break;
				case 1:
					curTurnBright = (int) (curBrightness + Math.abs(stepY) / moveBright);
					if (curTurnBright < 255) {
						setBrightness(curTurnBright);
					} else {
						setBrightness(255);
					}

					break;
			}
		} else {
			// 调节手势音量
			maxVolumePixels = (int) (screenMinSide * 0.7);
			AudioManager audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
			int currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
			// A 1080 px short side gives maxVolumePixels 756; a stream maximum of 15 gives 50 px
			// per level, so volume 6 starts volumeLevel at 300.
			int moveVolume = maxVolumePixels / maxVolume;
			if (volumeLevel == 0) {
				volumeLevel = (int) (currentVolume * moveVolume);
			}
			isBrightnessMode = false;
			isVolumeMode = true;
			// Moving up makes stepY negative, so the volume rises.
			volumeLevel = (int) (volumeLevel - stepY);
			applyVolume();
		}
	}


	// 设置亮度
	private void setBrightness(int brightness) {
		// 根据当前进度改变亮度
		try {
			// Writes the system setting and reads it back; any exception is caught and only
			// logged.
			Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
			Float tmpInt = (float) Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
			WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
			Float f = tmpInt / 255;
			// The window is overridden only when the read-back value maps into (0, 1]; 0 or a
			// failed read leaves it unchanged.
			if ((f > 0) && (f <= 1)) {
				lp.screenBrightness = f;
			}
			((Activity) context).getWindow().setAttributes(lp);
			brightnessText.setText((int) (f*100) + "%");

		} catch (Exception e) {
			LogUtils.e("VideoGestureDetectorView", "setBrightness error" + e.getMessage());
		}
	}


	private void setVolume(int vol) {
		AudioManager audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
		// 获取当前值
		currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int resultvalue = screenMinSide / 100;
		// 每隔若干次调用才改变音量，避免调节过快
		if ((throttleCounter++ % resultvalue) == 0) {
			currentVolume += vol;
			currentVolume = currentVolume < 0? 0 : currentVolume;
			// 设置当前值
			audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		}

		if (maxVolume <= 0) return;
		int tempint = (currentVolume * 100) / maxVolume;
		if (tempint >= 100) {
			tempint = 100;
		}
		brightnessText.setText(tempint + "%");
	}

	private void applyVolume() {
		if (volumeLevel < 0) {
			volumeLevel = 0;
		} else if (volumeLevel > maxVolumePixels) {
			volumeLevel = maxVolumePixels;
		}

		AudioManager audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
		// Truncates to a stream index: 320 of 756 with a maximum of 15 gives 6, shown as 42%.
		int curVolume = maxVolume * volumeLevel / maxVolumePixels;
		audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		currentVolume = curVolume;
		int tempint = (volumeLevel * 100) / maxVolumePixels;
		if (tempint >= 100) {
			tempint = 100;
		}
		brightnessText.setText(tempint + "%");
	}

	/**
	 * Decodes as RGB_565; returns null if the id is not found, which clears the icon.
	 */
	private Bitmap loadBitmap(int id) {
		Bitmap result = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is;
		try {
			is = context.getResources().openRawResource(id);
			result = BitmapFactory.decodeStream(is, null, opt);
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * false stops horizontal drags from starting a gesture or a seek; brightness and volume still
	 * work.
	 */
	public void setSeekBarEnable(boolean flag) {
		seekEnabled = flag;
	}
}
