/*
 * Process-wide front end to PlayService. Commands are sent as startService intents carrying a
 * "play_action" code, so they do not wait for the binding. State queries and notification calls go
 * through the bound PlaybackBinder and fall back to defaults until onServiceConnected supplies it.
 * Once bound, it installs a play condition that defers to the one given to setCondition, plus one
 * PlayListener that relays each event to the listeners list. init must run before the first
 * getInstance, because the constructor starts and binds the service through appContext.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.selnofen.audio.PlayService;

import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
    private static PlayerManager instance;
    private static Context appContext;
    /**
     * Null until onServiceConnected. While it is null, the reads return false or 0 and the
     * notification setters do nothing.
     */
    private PlayService.PlaybackBinder service;
    private PlayCondition condition;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The field is set before bindListeners, which calls through it.
            if (service instanceof PlayService.PlaybackBinder) {
                PlayerManager.this.service =
                        (PlayService.PlaybackBinder) service;
                bindListeners();
            }
        }
    };
    /**
     * Listeners added before the connection are still reached, because the relay reads this list
     * on every event.
     */
    private List<PlayListener> listeners = new ArrayList<PlayListener>();

    private PlayerManager() {
        // Starting the service as well as binding it keeps it running when no client is bound,
        // until it is stopped.
        Intent intent = new Intent(appContext, PlayService.class);
        appContext.startService(intent);
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }

        return instance;
    }

    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            // Sends the play action with a null entity, leaving track choice to the service.
            play((PlayEntity) null);
        }
    }

    public void play(PlayEntity entity) {
        Intent intent = new Intent(appContext, PlayService.class);
        // Action codes used here: 1 play, 2 pause, 3 stop, 4 previous, 5 next. They have to match
        // what PlayService reads.
        intent.putExtra("play_action", 1);
        intent.putExtra("play_entity", entity);
        appContext.startService(intent);
    }

    public void pause() {
        Intent intent = new Intent(appContext, PlayService.class);
        intent.putExtra("play_action", 2);
        appContext.startService(intent);
    }

    public void next() {
        Intent intent = new Intent(appContext, PlayService.class);
        intent.putExtra("play_action", 5);
        appContext.startService(intent);
    }

    public void previous() {
        Intent intent = new Intent(appContext, PlayService.class);
        intent.putExtra("play_action", 4);
        appContext.startService(intent);
    }

    public void stop() {
        Intent intent = new Intent(appContext, PlayService.class);
        intent.putExtra("play_action", 3);
        appContext.startService(intent);
    }

    public void addListener(PlayListener l) {
        // Duplicates, as judged by equals, are ignored, so a listener gets each event once.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void setCondition(PlayCondition condition) {
        this.condition = condition;
    }

    public void removeListener(PlayListener l) {
        listeners.remove(l);
    }

    public boolean isPlaying() {
        return service == null ? false : service.isPlaying();
    }

    public boolean isPrepared() {
        // Reports the binder's isIdle result, and false while unbound.
        return service == null ? false : service.isIdle();
    }

    public int getDuration() {
        return service == null ? 0 : service.getDuration();
    }

    public int getCurrentPosition() {
        return service == null ? 0 : service.getCurrentPosition();
    }

    public void seekTo(int pos) {
        try {
            // While unbound, the null service raises an exception that is caught, so the seek does
            // nothing. Binder errors are swallowed the same way.
            service.seekTo(pos);
        } catch (Exception e) {
        }
    }

    public void updateNotification(Bitmap cover, boolean playing) {
        if (service != null) {
            service.showNotification(cover, playing);
        }
    }

    public void setNotificationIntent(PendingIntent contentIntent) {
        if (service != null) {
            service.setContentIntent(contentIntent);
        }
    }

    private void bindListeners() {
        // The wrapper reads condition on every check, so setCondition also takes effect after
        // binding. With no condition set, playing is allowed.
        service.setStateChecker(new PlayCondition() {
            @Override
            public boolean canPlay() {
                return condition == null ? true : condition.canPlay();
            }
        });

        // One relay serves all listeners; each callback visits them in registration order.
        service.setPlayListener(new PlayListener() {
            @Override
            public void onTrackChanged(PlayEntity entity) {
                for (PlayListener l : listeners) {
                    l.onTrackChanged(entity);
                }
            }

            @Override
            public void onError(int what) {
                for (PlayListener l : listeners) {
                    l.onError(what);
                }
            }

            @Override
            public void onProgress(int percent) {
                for (PlayListener l : listeners) {
                    l.onProgress(percent);
                }
            }

            @Override
            public void onStart() {
                for (PlayListener l : listeners) {
                    l.onStart();
                }
            }

            @Override
            public void onPause() {
                for (PlayListener l : listeners) {
                    l.onPause();
                }
            }

            @Override
            public void onStop() {
                for (PlayListener l : listeners) {
                    l.onStop();
                }
            }

            @Override
            public void onComplete() {
                for (PlayListener l : listeners) {
                    l.onComplete();
                }
            }

            @Override
            public void onBufferingChanged(boolean isBuffering) {
                for (PlayListener l : listeners) {
                    l.onBufferingChanged(isBuffering);
                }
            }
        });
    }
}
