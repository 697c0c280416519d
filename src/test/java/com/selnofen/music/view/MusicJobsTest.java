/*
 * Drives the music features end to end under Robolectric: each test opens screens or calls
 * PlayerManager, then waitFor forwards the start commands PlayerManager has sent to a PlayService
 * built for that test and idles the main looper until a condition holds. PlayerManager and
 * PlayListManager live in static fields, so they are cleared by reflection before the class and
 * after every test; queue, play type and current song never carry from one test to the next. Setup
 * order matters: authorisation and PlayerManager come first, then the service is built and each
 * bound connection is given its binder by hand. Results are read back through the queue, the
 * current item, view texts, data bindings and reflected fields of the lyric view.
 */
package com.selnofen.music.view;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.widget.TextView;

import com.selnofen.audio.PlayService;
import com.selnofen.stubserver.WithStandInServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CustomWifiManager;
import unnamed.PlayEntity;
import unnamed.PlayListManager;
import unnamed.PlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Music jobs against the stand-in server: PlayService through PlayerManager, the player screen,
 * the play lists and the lyrics. The service is created once per test and connected the way the system does it;
 * the start commands PlayerManager sends are handed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest extends WithStandInServer {

    /**
     * Read once per class from the server the base class runs, and used to build the media URL of
     * a song added by hand.
     */
    private static String baseUrl;
    private Application app;
    /**
     * Built in connectService and destroyed in tearDown. Every start command that waitFor forwards
     * is delivered to this instance.
     */
    private PlayService service;

    @BeforeClass
    public static void keepBaseUrlAndResetPlayers() throws Exception {
        baseUrl = server.getBaseUrl();
        // Clears any singletons an earlier test class in the same process left behind, before the
        // first test creates new ones.
        resetSingletons();
    }

    @Before
    public void connectService() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric leaves the manifest's versionName out of the package info; the requests carry it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // Sets the authorised flag on the CustomWifiManager singleton before any screen or request
        // of the test runs.
        CustomWifiManager.getInstance().setAuthed(true);
        // Creates PlayerManager before the service exists, so any binding it makes is among the
        // connections the loop below completes.
        PlayerManager.getInstance();
        // create() runs only onCreate. Start commands are never delivered by Robolectric here;
        // waitFor hands them over.
        service = Robolectric.buildService(PlayService.class).create().get();
        // Each connection the shadow application recorded as bound receives the binder from
        // onBind(null). With no recorded connection the loop does nothing and nothing is
        // connected.
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceConnected(new ComponentName(app, PlayService.class), service.onBind(null));
        }
    }

    @After
    public void tearDown() throws Exception {
        // Ends this test's service before the singletons are cleared, so the next test builds both
        // afresh.
        service.onDestroy();
        resetSingletons();
    }

    /** PlayerManager and PlayListManager are process singletons: each test starts from a fresh pair. */
    private static void resetSingletons() throws Exception {
        // Both classes hold their singleton in a static field named instance. Writing null there
        // leaves the next getInstance() call with no instance, as at process start. Renaming
        // either field makes getDeclaredField throw, and setup fails.
        for (Class<?> c : new Class<?>[]{PlayerManager.class, PlayListManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Hands PlayerManager's start commands to the service and lets the main looper run, until done or 10 s. */
    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // 500 rounds, each ending in a 20 ms sleep, give the bound of about 10 s. Commands are
        // pumped before the first check, so a condition that already holds still gets pending
        // commands delivered.
        for (int i = 0; i < 500; i++) {
            Intent cmd;
            // Drains every started-service intent. Only those with a play_action extra reach
            // onStartCommand; the rest are dropped.
            while ((cmd = shadowOf(app).getNextStartedService()) != null) {
                if (cmd.hasExtra("play_action")) service.onStartCommand(cmd, 0, 0);
            }
            // Runs the work posted to the main thread, such as player callbacks, so the condition
            // sees its effects.
            ShadowLooper.idleMainLooper();
            if (done.call()) return;
            Thread.sleep(20);
        }
        // Reached only when all 500 rounds ended with the condition false.
        throw new AssertionError("timed out");
    }

    private PlayEntity current() {
        // Null while no queue item is current. Callers dereference it only after a waitFor that
        // needs a playing song.
        return PlayListManager.getInstance().getCurrentItem();
    }

    private static void texts(android.view.View v, java.util.List<String> out) {
        // Only TextViews that are shown are collected. ViewGroups are walked whatever their state,
        // but children of a hidden group are not shown, so the list holds visible texts in
        // depth-first tree order.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static java.util.List<String> texts(android.app.Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Starting from the decor view takes in the title bar as well as the content.
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    private <T extends android.app.Activity> T open(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views
        // report isShown and the texts helper can find them.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Music API item: the player screen loads it, makes it the only queue item and plays it; the clock moves it. */
    @Test
    public void playerScreenPlaysSongById() throws Exception {
        PlayerDetailActivity screen = open(PlayerDetailActivity.class,
                new Intent(app, PlayerDetailActivity.class).putExtra("musicId", 2401));
        // Playback starts only after waitFor hands the start command to the service; idling the
        // looper alone would never start it.
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        assertEquals("晴天", current().getTitle());
        // A song opened by id replaces the queue, so exactly one item remains.
        assertEquals(1, PlayListManager.getInstance().getItems().size());
        // Moves the looper clock by 3000 ms. The position must then be at least 3000, and the
        // screen's elapsed time reads 00:03.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(PlayerManager.getInstance().getCurrentPosition() >= 3000);
        java.util.List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("晴天") && shown.contains("歌手1") && shown.contains("00:03"));
        PlayerManager.getInstance().togglePlayPause();
        // The toggle sends a pause command, which waitFor delivers before isPlaying turns false.
        waitFor(() -> !PlayerManager.getInstance().isPlaying());
    }

    /** Song list from the playlist API, play all, then next/previous/completion by play mode and stop. */
    @Test
    public void songListPlaysAllAndFollowsPlayMode() throws Exception {
        MusicListActivity list = open(MusicListActivity.class, new Intent(app, MusicListActivity.class).putExtra("listId", 2301));
        // The adapter fills from the playlist response of list 2301, which has three songs.
        waitFor(() -> list.presenter.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).contains("晴天"));
        list.presenter.playAll();
        // playAll only starts the player screen. The test opens that screen itself from the same
        // intent, and only then does the queue fill and play.
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), player.getComponent().getClassName());
        open(PlayerDetailActivity.class, player);
        // Waiting for a queue of 3 confirms the whole list was queued, not only its first song.
        waitFor(() -> PlayerManager.getInstance().isPlaying() && PlayListManager.getInstance().getItems().size() == 3);
        assertEquals("晴天", current().getTitle());

        // next moves from the first song to the second; previous brings back the first.
        PlayerManager.getInstance().next();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "稻香".equals(current().getTitle()));
        PlayerManager.getInstance().previous();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "晴天".equals(current().getTitle()));
        // loop: the end of a song plays the next one
        ShadowLooper.idleMainLooper(tv.danmaku.ijk.media.player.IjkMediaPlayer.DURATION_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "稻香".equals(current().getTitle()));
        // single loop: the same song again
        PlayListManager.getInstance().setPlayType(PlayListManager.PLAY_TYPE_ONE_LOOP);
        ShadowLooper.idleMainLooper(tv.danmaku.ijk.media.player.IjkMediaPlayer.DURATION_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> PlayerManager.getInstance().isPlaying() && PlayerManager.getInstance().getCurrentPosition() < 1000);
        assertEquals("稻香", current().getTitle());

        PlayerManager.getInstance().stop();
        // After stop the player still reports prepared, but not playing.
        waitFor(() -> PlayerManager.getInstance().isPrepared());
        assertFalse(PlayerManager.getInstance().isPlaying());
    }

    /** My music counts the queue and the recently played songs and opens both lists; history plays all. */
    @Test
    public void myMusicCountsAndOpensLists() throws Exception {
        // Playing song 2402 by id records it among the recently played songs that My music counts.
        open(PlayerDetailActivity.class, new Intent(app, PlayerDetailActivity.class).putExtra("musicId", 2402));
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        MyMusicActivity mine = open(MyMusicActivity.class, new Intent(app, MyMusicActivity.class));
        // latestCount is filled asynchronously. currentCount is 1 because a song opened by id is
        // the only queue item.
        waitFor(() -> mine.presenter.latestCount.get() > 0);
        assertEquals(1, mine.presenter.currentCount.get());
        mine.presenter.openLatestPlayList();
        // Each open call starts one activity. The intents are read in the order the calls were
        // made.
        Intent latest = shadowOf(mine).getNextStartedActivity();
        assertEquals(LatestPlayListActivity.class.getName(), latest.getComponent().getClassName());
        mine.presenter.openCurrentPlayList();
        assertEquals(CurrentPlayListActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        LatestPlayListActivity history = open(LatestPlayListActivity.class, latest);
        waitFor(() -> history.presenter.getAdapter().getItemCount() > 0);
        // The only song played so far, 稻香, is the first history row.
        assertEquals("稻香", history.presenter.getAdapter().getItem(0).getTitle());
        history.presenter.playAll();
        Intent player = shadowOf(history).getNextStartedActivity();
        // playAll on history passes its first song in the "music" extra of the player intent.
        assertEquals("稻香", ((PlayEntity) player.getSerializableExtra("music")).getTitle());
    }

    /** Plays song list 2301 from its screen and returns the player screen. */
    private PlayerDetailActivity playSongList() throws Exception {
        MusicListActivity list = open(MusicListActivity.class, new Intent(app, MusicListActivity.class).putExtra("listId", 2301));
        waitFor(() -> list.presenter.getAdapter().getItemCount() == 3);
        list.presenter.playAll();
        // Opening the screen from the intent that playAll started is what queues and plays the
        // list.
        PlayerDetailActivity screen = open(PlayerDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> PlayerManager.getInstance().isPlaying() && PlayListManager.getInstance().getItems().size() == 3);
        return screen;
    }

    /**
     * The cast to T is unchecked; a wrong binding type fails only where the result is used.
     */
    private static <T extends android.databinding.ViewDataBinding> T bindingOf(android.view.View root) {
        return android.databinding.DataBindingUtil.getBinding(root);
    }

    /** Player screen: play-list popup (tap plays a row, play type), music-info popup labels and "open list". */
    @Test
    public void playerPopupsPlayRowAndShowInfo() throws Exception {
        PlayerDetailActivity screen = playSongList();
        // The screen's layout root is the first child of android.R.id.content, and its binding is
        // read from there.
        unnamed.ActivityPlayerDetailBinding player = bindingOf(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // On this screen rewindButton opens the play-list popup, which becomes the latest popup
        // window.
        player.rewindButton.performClick();
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        unnamed.PopupwindowMusicListBinding list = bindingOf(popup.getContentView());
        assertEquals("列表循环", list.playTypeText.getText().toString());
        // Robolectric never lays out the popup's list. Measuring it and laying it out at 720x1200
        // creates the rows that getChildAt reads.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 720, 1200);
        // Child 1 is the second queued song, 稻香, whose artist line joins artist and album with " -
        // ".
        unnamed.ItemPopwindowPlayingMusicBinding row = bindingOf(list.recyclerView.getChildAt(1));
        assertEquals("歌手2 - 专辑2", row.tvArtist.getText().toString());
        row.getRoot().performClick();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "稻香".equals(current().getTitle()));
        // shuffleLayout moves the play type from list loop to random, and the label follows.
        list.shuffleLayout.performClick();
        assertEquals("随机播放", list.playTypeText.getText().toString());
        assertEquals(PlayListManager.PLAY_TYPE_RANDOM, PlayListManager.getInstance().getPlayType());
        popup.dismiss();

        ((unnamed.ViewTitleBinding) player.viewTitleInclude).moreContainer.performClick();
        unnamed.PopupwindowMusicDetailBinding info = bindingOf(shadowOf(app).getLatestPopupWindow().getContentView());
        // Pending bindings run now, so the labels hold their texts before they are read.
        info.executePendingBindings();
        // labels: playText song, addText artist, titleText album, artistText source ("open list")
        assertEquals("歌曲：稻香", info.playText.getText().toString());
        assertEquals("歌手：歌手2", info.addText.getText().toString());
        assertEquals("专辑：专辑2", info.titleText.getText().toString());
        assertEquals("来源：旅途轻音乐", info.artistText.getText().toString());
        // The source label opens the list the song came from, here list 2301.
        info.artistText.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(2301, opened.getIntExtra("listId", 0));

        // playLayout on the play-list popup clears the queue, which also stops playback and
        // finishes the screen.
        list.playLayout.performClick(); // clear the list: stops and closes the screen
        waitFor(() -> screen.isFinishing() && !PlayerManager.getInstance().isPlaying());
        assertTrue(PlayListManager.getInstance().getItems().isEmpty());
    }

    /** Current play list: play all opens the player; select mode, select all, remove selected empties the queue and stops. */
    @Test
    public void currentPlayListRemovesSelected() throws Exception {
        playSongList();
        CurrentPlayListActivity queue = open(CurrentPlayListActivity.class, new Intent(app, CurrentPlayListActivity.class));
        waitFor(() -> queue.presenter.getAdapter().getItemCount() == 3);
        queue.presenter.playAll();
        // playAll from the queue screen opens the player on the first queued song.
        assertEquals("晴天", ((PlayEntity) shadowOf(queue).getNextStartedActivity().getSerializableExtra("music")).getTitle());
        // After playAll the queue is stored under list id 0, which is this screen's list.
        waitFor(() -> PlayListManager.getInstance().isSameListId(0)); // the queue is stored again as this screen's list
        queue.presenter.toggleSelectMode();
        queue.presenter.toggleSelectAllVisible();
        // Select all in select mode marks all three visible rows.
        assertEquals(3, queue.presenter.selectedCount.get());
        queue.presenter.removeSelected();
        // Removing every queued song also stops playback.
        waitFor(() -> PlayListManager.getInstance().getItems().isEmpty() && !PlayerManager.getInstance().isPlaying());
        assertEquals(0, queue.presenter.getAdapter().getItemCount());
    }

    /** Lyrics: the loader follows the playing song and finds its lyric through the lyric service. */
    @Test
    public void lyricsFollowPlayingSong() throws Exception {
        // Built before playback starts. Its lyricContent, title and artist fields fill as the
        // playing song changes.
        unnamed.TrackLyricLoader lyrics = new unnamed.TrackLyricLoader();
        try {
            playSongList();
            // The lyric found for the first song starts with the timestamped line "[00:00.00]晴天".
            waitFor(() -> lyrics.lyricContent.get() != null && lyrics.lyricContent.get().startsWith("[00:00.00]晴天"));
            assertEquals("晴天", lyrics.title.get());
            assertEquals("歌手1", lyrics.artist.get());
        } finally {
            // Runs even when an assertion fails, so this loader receives no events after this
            // test.
            unnamed.EventBusHelper.unregisterEventBus(lyrics);
        }
    }

    /**
     * Foreground notification: title, play/pause and next drive the service, a tap on it opens the player. The
     * Application shows it once Fresco has fetched the cover, a fetch that never completes under Robolectric, so
     * the test makes the two calls of the Application's cover callback.
     */
    @Test
    public void notificationControlsPlayback() throws Exception {
        playSongList();
        // The content intent is set before the notification is built, so a tap on the panel opens
        // the player screen.
        PlayerManager.getInstance().setNotificationIntent(android.app.PendingIntent.getActivity(app, 0,
                new Intent(app, PlayerDetailActivity.class), android.app.PendingIntent.FLAG_UPDATE_CURRENT));
        // Called directly with no cover. The service then posts its foreground notification with
        // id 1.
        PlayerManager.getInstance().updateNotification(null, true);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        android.app.Notification n = shadowOf(service).getLastForegroundNotification();
        // Inflates the notification's RemoteViews into a FrameLayout, so its buttons can be
        // clicked like ordinary views.
        android.view.View panel = n.contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals("晴天", ((TextView) panel.findViewById(com.seltara.crhtv.R.id.tv_title)).getText().toString());
        // Clears earlier starts, so the next read returns only the activity the panel tap opens.
        shadowOf(app).clearNextStartedActivities();
        panel.performClick();
        assertEquals(PlayerDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The panel's play/pause and next buttons go through the service; waitFor delivers their
        // commands.
        panel.findViewById(com.seltara.crhtv.R.id.iv_play_pause).performClick();
        waitFor(() -> !PlayerManager.getInstance().isPlaying());
        panel.findViewById(com.seltara.crhtv.R.id.iv_next).performClick();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "稻香".equals(current().getTitle()));
    }

    /**
     * Shuffle: a round of "next" plays each queued song once, a song added while shuffling included; removing the
     * playing song leaves no current row.
     */
    @Test
    public void shufflePlaysEverySongOnce() throws Exception {
        playSongList();
        PlayListManager.getInstance().setPlayType(PlayListManager.PLAY_TYPE_RANDOM);
        // The added song's album field holds the media URL /media/s2404.mp3 on the server, built
        // from baseUrl.
        PlayEntity added = new PlayEntity();
        added.setId(2404);
        added.setTitle("小幸运");
        added.setAlbum(baseUrl + "/media/s2404.mp3");
        PlayListManager.getInstance().addItems(java.util.Collections.singletonList(added));
        // Distinct titles heard. The starting song plus three next calls must give 4 distinct
        // titles across a queue of 4, so no song repeats within the round.
        java.util.Set<String> heard = new java.util.HashSet<>();
        heard.add(current().getTitle());
        for (int i = 0; i < 3; i++) {
            // Held by reference. The wait ends once the current item is a different object.
            final PlayEntity before = current();
            PlayerManager.getInstance().next();
            waitFor(() -> PlayerManager.getInstance().isPlaying() && current() != before);
            heard.add(current().getTitle());
        }
        assertEquals(heard.toString(), 4, heard.size());
        // Removing the playing song leaves no current row, as in loop mode.
        PlayListManager.getInstance().removeItem(current());
        // -1 is the current index when no row is current.
        assertEquals(-1, PlayListManager.getInstance().getCurrentIndex());
    }

    /** Losing audio focus or the headphones pauses; play resumes. */
    @Test
    public void focusLossAndNoisyPause() throws Exception {
        playSongList();
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Calls the listener of the last focus request directly with a transient loss. The pause
        // takes effect at once, so it is checked without waiting.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(PlayerManager.getInstance().isPlaying());
        PlayerManager.getInstance().togglePlayPause();
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        // The noisy broadcast reaches the player through the looper, so the pause is waited for.
        app.sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        waitFor(() -> !PlayerManager.getInstance().isPlaying());
    }

    /** Player screen on the current queue item: play/pause, next, previous, play mode and seek from its controls. */
    @Test
    public void playerScreenControls() throws Exception {
        playSongList();
        // Opened without musicId, the screen shows the current queue item instead of loading a
        // song.
        PlayerDetailActivity screen = open(PlayerDetailActivity.class, new Intent(app, PlayerDetailActivity.class));
        assertTrue(texts(screen).contains("晴天"));
        unnamed.ActivityPlayerDetailBinding b = bindingOf(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        b.playPauseButton.performClick();
        waitFor(() -> !PlayerManager.getInstance().isPlaying());
        b.playPauseButton.performClick();
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        // forwardButton plays the next song and previousButton the previous one. nextButton,
        // further down, changes the play mode instead.
        b.forwardButton.performClick();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "稻香".equals(current().getTitle()));
        b.previousButton.performClick();
        waitFor(() -> PlayerManager.getInstance().isPlaying() && "晴天".equals(current().getTitle()));
        b.nextButton.performClick(); // play mode: list loop -> shuffle, kept for the next start
        assertEquals(PlayListManager.PLAY_TYPE_RANDOM, PlayListManager.getInstance().getPlayType());
        // The new play type is also written to SharedPreferences.
        assertEquals(PlayListManager.PLAY_TYPE_RANDOM, unnamed.SharedPreferencesUtils.getPlayType());
        // A seek goes through the bar's listener: start tracking, set progress to 60000, stop
        // tracking. The position must then be at least 60000 ms.
        android.widget.SeekBar.OnSeekBarChangeListener seek = shadowOf(b.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(b.seekBar);
        b.seekBar.setProgress(60000);
        seek.onStopTrackingTouch(b.seekBar);
        assertTrue(PlayerManager.getInstance().getCurrentPosition() >= 60000);
    }

    /** Play-list popup: removing a row drops it from the queue; removing the last one stops and closes the screen. */
    @Test
    public void playListPopupRemovesRows() throws Exception {
        PlayerDetailActivity screen = playSongList();
        unnamed.ActivityPlayerDetailBinding player = bindingOf(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        player.rewindButton.performClick();
        unnamed.PopupwindowMusicListBinding list = bindingOf(shadowOf(app).getLatestPopupWindow().getContentView());
        // Waits for the lyric view to hold three lines, the baseline for the checks inside the
        // loop.
        waitFor(() -> lyricState(screen)[1] == 3);
        // Removes rows from last to first. left is both the child index and the queue size
        // expected afterwards; for example left 2 removes the third row and leaves 2.
        for (int left = 2; left >= 0; left--) {
            list.recyclerView.measure(0, 0);
            list.recyclerView.layout(0, 0, 720, 1200);
            unnamed.ItemPopwindowPlayingMusicBinding row = bindingOf(list.recyclerView.getChildAt(left));
            // The cover of a popup row removes that row's song from the queue.
            row.ivCover.performClick();
            final int size = left;
            waitFor(() -> PlayListManager.getInstance().getItems().size() == size);
            // While songs remain, the lyric view still holds three lines.
            if (size > 0) assertEquals(3, lyricState(screen)[1]); // the playing song's lyrics stay
        }
        // Removing the last row stops playback and finishes the screen.
        waitFor(() -> screen.isFinishing() && !PlayerManager.getInstance().isPlaying());
    }

    /** Recently played: select mode, select all, and the songs not yet queued are added to the queue. */
    @Test
    public void latestPlayListAddsSelectedToQueue() throws Exception {
        // Playing 2402 and then 2401 leaves two history entries, with 晴天 played last.
        open(PlayerDetailActivity.class, new Intent(app, PlayerDetailActivity.class).putExtra("musicId", 2402));
        waitFor(() -> PlayerManager.getInstance().isPlaying());
        open(PlayerDetailActivity.class, new Intent(app, PlayerDetailActivity.class).putExtra("musicId", 2401));
        // current() is null-checked because the queue is replaced while the second song loads.
        waitFor(() -> PlayerManager.getInstance().isPlaying() && current() != null && "晴天".equals(current().getTitle()));
        LatestPlayListActivity history = open(LatestPlayListActivity.class, new Intent(app, LatestPlayListActivity.class));
        waitFor(() -> history.presenter.getAdapter().getItemCount() >= 2);
        history.presenter.toggleSelectMode();
        history.presenter.toggleSelectAllVisible();
        // On the history screen removeSelected adds the selected songs to the queue, shows the
        // toast 添加成功 and leaves select mode.
        history.presenter.removeSelected();
        waitFor(() -> !history.presenter.selectMode.get());
        assertEquals("添加成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.util.List<String> queued = new java.util.ArrayList<>();
        for (PlayEntity e : PlayListManager.getInstance().getItems()) queued.add(e.getTitle());
        // 晴天 stays at the head of the queue, and 稻香 has been added.
        assertTrue(queued.toString(), queued.get(0).equals("晴天") && queued.contains("稻香"));
    }

    /** The sung line and the number of lyric lines the player screen's lyric view holds. */
    private static int[] lyricState(PlayerDetailActivity screen) throws Exception {
        // The lyric view is the first child of the first child of R.id.control. A change in that
        // nesting breaks this lookup.
        android.view.View lrc = ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(com.seltara.crhtv.R.id.control)).getChildAt(0)).getChildAt(0);
        Field lines = lrc.getClass().getDeclaredField("lines");
        Field line = lrc.getClass().getDeclaredField("currentLine");
        lines.setAccessible(true);
        line.setAccessible(true);
        // Element 0 is the sung line; element 1 is the number of lines, or -1 while lines is null.
        return new int[]{line.getInt(lrc), lines.get(lrc) == null ? -1 : ((java.util.List<?>) lines.get(lrc)).size()};
    }

    /** Lyrics on the player screen: searched for the playing song, and the sung line follows the position. */
    @Test
    public void playerScreenShowsLyricsFollowingPosition() throws Exception {
        PlayerDetailActivity screen = open(PlayerDetailActivity.class,
                new Intent(app, PlayerDetailActivity.class).putExtra("musicId", 2401));
        waitFor(() -> PlayerManager.getInstance().isPlaying() && lyricState(screen)[1] == 3);
        assertEquals(0, lyricState(screen)[0]);
        // After 6000 ms of looper time the sung line moves from 0 to 1.
        ShadowLooper.idleMainLooper(6000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, lyricState(screen)[0]);
    }

    /** Queue restore at start: the stored queue comes back with the last played song current; nothing plays. */
    @Test
    public void playlistLoaderRestoresQueue() throws Exception {
        playSongList();
        // Stopped so that nothing plays, then the singletons are cleared while the stored queue is
        // kept, as at a fresh start.
        PlayerManager.getInstance().stop();
        waitFor(() -> !PlayerManager.getInstance().isPlaying());
        resetSingletons();
        // Rebuilds the queue and the current song from what was stored.
        unnamed.PlaylistLoader.loadPlaylist();
        waitFor(() -> PlayListManager.getInstance().getCurrentItem() != null);
        assertEquals(3, PlayListManager.getInstance().getItems().size());
        // The restored current song is one of the three restored items, and nothing plays.
        assertTrue(PlayListManager.getInstance().getItems().contains(current()));
        assertFalse(PlayerManager.getInstance().isPlaying());
    }
}
