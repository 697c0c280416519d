/*
 * Builds the custom RemoteViews for a playback-control notification. It fills in the cover image,
 * the title and artist, a play/pause button and a next button, and sets an optional tap intent for
 * the body. Each button fires a broadcast that carries an "op" code. The icon variants depend on
 * whether the system's default notification text is close to black. That is found once by
 * inflating the default layout a NotificationCompat builder produces and reading a TextView's
 * color. The result is cached in static fields, so later calls skip the inflation.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    /**
     * Cached result of isDarkTheme; it is only meaningful once themeChecked is true.
     */
    private static boolean darkTheme;
    private static boolean themeChecked = false;

    public static RemoteViews buildNotificationView(Context context,
                                                    PlayEntity entity, Bitmap cover, PendingIntent contentIntent,
                                                    boolean playing) {
        RemoteViews rv =
                new RemoteViews(context.getPackageName(),
                        R.layout.play_control_notification);

        // A null cover falls back to the launcher icon, so the image slot is never left empty.
        if (cover != null) {
            rv.setImageViewBitmap(R.id.iv_icon, cover);
        } else {
            rv.setImageViewResource(R.id.iv_icon,
                    R.drawable.ic_launcher);
        }

        rv.setTextViewText(R.id.tv_title, entity.getTitle());
        rv.setTextViewText(R.id.tv_subtitle, entity.getArtist());

        // The probe inflates a layout, so it runs only on the first call. Later calls reuse
        // darkTheme even if the system theme has changed since.
        if (!themeChecked) {
            darkTheme = isDarkTheme(context);
            themeChecked = true;
        }

        rv.setImageViewResource(R.id.iv_play_pause,
                getPlayPauseIcon(darkTheme, playing));
        // Play/pause sends op 2 and next sends op 3. buildControlIntent also uses the op as the
        // request code, so the two buttons keep separate PendingIntents and one does not overwrite
        // the other's extra.
        rv.setOnClickPendingIntent(R.id.iv_play_pause,
                buildControlIntent(context, 2));

        rv.setImageViewResource(R.id.iv_next, getNextIcon(darkTheme));
        rv.setOnClickPendingIntent(R.id.iv_next,
                buildControlIntent(context, 3));

        // Without a content intent, the body area gets no click handler.
        if (contentIntent != null) {
            rv.setOnClickPendingIntent(R.id.noti_content,
                    contentIntent);
        }

        return rv;
    }

    /**
     * darkTheme true (text near black) selects the *_dark_selector drawables. playing true shows
     * the pause icon, because the button then pauses; otherwise it shows the play icon.
     */
    private static int getPlayPauseIcon(boolean darkTheme, boolean playing) {
        if (playing) {
            if (darkTheme) {
                return R.drawable.ic_status_bar_pause_dark_selector;
            } else {
                return R.drawable.play_btn_pause_selector;
            }
        } else {
            if (darkTheme) {
                return R.drawable.ic_status_bar_play_dark_selector;
            } else {
                return R.drawable.play_btn_play_selector;
            }
        }
    }

    private static int getNextIcon(boolean darkTheme) {
        if (darkTheme) {
            return R.drawable.ic_status_bar_next_dark_selector;
        } else {
            return R.drawable.play_btn_next_selector;
        }
    }

    /**
     * The request code equals the action code, so each op gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same code instead of
     * creating another.
     */
    static PendingIntent buildControlIntent(Context context, int action) {
        Intent intent = new Intent("com.seltara.audio.notification");
        intent.putExtra("op", action);
        return PendingIntent.getBroadcast(context, action, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * @param context
     * @return true if the notification text color is close to black
     */
    private static boolean isDarkTheme(Context context) {
        int dark = Color.BLACK;
        int normal = getTextColor(context);

        return isColorSimilar(dark, normal);
    }

    /**
     * @param context
     * @return the color of the notification text main color (title text color)
     */
    private static int getTextColor(Context context) {
        // The notification is built only to read the default content layout. If contentView is
        // null, black is returned, which isDarkTheme then reports as dark (distance 0).
        Notification notification =
                new NotificationCompat.Builder(context).build();
        RemoteViews remoteViews = notification.contentView;

        if (remoteViews == null) {
            return Color.BLACK;
        }

        int layoutId = remoteViews.getLayoutId();
        // Inflating with a null parent gives detached views, used here only to read text colors.
        ViewGroup contentView =
                (ViewGroup) LayoutInflater.from(context).inflate(layoutId,
                        null);

        // The standard title view is preferred; scanning all TextViews is the fallback.
        TextView title = (TextView) contentView.findViewById(android.R.id.title);
        if (title != null) {
            return title.getCurrentTextColor();
        } else {
            return findTextColor(contentView);
        }
    }

    /**
     * @param contentView
     * @return Text color of the last TextView with a text size above -1
     */
    private static int findTextColor(ViewGroup contentView) {
        List<TextView> textViews = new ArrayList<TextView>();
        collectTextViews(contentView, textViews);

        TextView target = null;
        for (TextView view : textViews) {
            // A later match overwrites target, so the last TextView in depth-first order with a
            // size above -1 wins. With ordinary non-negative sizes, that is simply the last one.
            if (view.getTextSize() > -1) {
                target = view;
            }
        }

        if (target != null) {
            return target.getCurrentTextColor();
        }

        return Color.BLACK;
    }

    /**
     * Depth-first, with children visited in index order. ViewGroups themselves are never added,
     * and non-text leaf views are skipped.
     */
    private static void collectTextViews(View view,
                                         List<TextView> textViewsOutput) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                collectTextViews(vg.getChildAt(i), textViewsOutput);
            }
        } else if (view instanceof TextView) {
            textViewsOutput.add((TextView) view);
        }
    }

    /**
     * @param firstColor
     * @param secondColor
     * @return true  if the colors are similar, false otherwise
     */
    private static boolean isColorSimilar(int firstColor, int secondColor) {
        // Limit on the Euclidean RGB distance; the largest possible distance is about 441.7, which
        // is sqrt(3 * 255²).
        int simThreshold = 180;

        int firstColor2 = firstColor | 0xff000000; // ignore transparency
        int secondColor2 = secondColor | 0xff000000;

        int diffRed = Color.red(firstColor2) - Color.red(secondColor2);
        int diffGreen = Color.green(firstColor2) - Color.green(secondColor2);
        int diffBlue = Color.blue(firstColor2) - Color.blue(secondColor2);

        // Example: black against 0x808080 gives sqrt(3 * 128²) ≈ 221.7, which is not similar.
        // Black against 0x555555 gives sqrt(3 * 85²) ≈ 147.2, which is similar.
        double distance =
                Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue
                        * diffBlue);

        return distance < simThreshold;
    }
}
