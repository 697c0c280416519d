/*
 * Runs the app's local database jobs on real SQLite under Robolectric, always through DbBizService
 * or DbManager. Before each test every DAO of the biz session is emptied, so rows never leak
 * between tests. Jobs with a callback get a Got recorder from run(), which idles the main looper
 * until onResult or onError arrives; ok tells the two apart. Jobs without a callback are checked
 * by eventually(), which repeats a read job until it shows the expected state. The last test reads
 * the province and city lists that AddressLoader posts on the event bus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspConfig;
import com.selnofen.service.response.RspPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * The local database jobs, each through DbBizService / DbManager as the app calls them, on real
 * SQLite opened by the manifest's Application (DbManager.init()).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class DbJobsTest {
    private final DbBizService db = DbBizService.getInstance();

    /** No native libraries for Fresco under Robolectric: the Application's Fresco.initialize needs SoLoader's test mode. */
    @BeforeClass
    public static void soLoaderTestMode() {
        SoLoader.setInTestMode();
    }

    /** The biz database lives as long as the process: each test starts from it empty, as after a fresh install. */
    @Before
    public void emptyDatabase() {
        // getAllDaos returns every table of the session, so an entity added later is emptied too
        // without changing this loop.
        for (AbstractDao<?, ?> dao : SelnoFenTvApplication.getBizSession(RuntimeEnvironment.getApplication()).getAllDaos()) {
            dao.deleteAll();
        }
    }

    /** Records what a job hands its callback on the main thread. */
    static class Got<T> implements DbCallback<T> {
        /**
         * done is volatile so the polling loop in run() sees the write. value and ok are set
         * before done, so they are visible once done reads true.
         */
        volatile boolean done;
        boolean ok;
        T value;

        @Override
        public void onResult(T result, PayloadItem payload) {
            this.value = result;
            ok = true;
            done = true;
        }

        @Override
        public void onError(String message, PayloadItem payload) {
            // An error leaves ok false and value null, which the tests read as "not found".
            done = true;
        }
    }

    /** Starts a job and waits (bounded) for its IO thread, idling the main looper that delivers the result. */
    private static <T> Got<T> run(Consumer<Got<T>> job) throws InterruptedException {
        Got<T> got = new Got<>();
        job.accept(got);
        // The loop runs at most 1000 rounds of idling plus a 5 ms sleep, about five seconds,
        // before the assertion below fails.
        for (int i = 0; i < 1000 && !got.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("callback reached", got.done);
        return got;
    }

    /** For jobs without a callback: repeats a read job until it sees the expected state. */
    private static void eventually(Callable<Boolean> check) throws Exception {
        // The check fails the test after about 200 unsuccessful tries 20 ms apart. A check that
        // starts a job runs that job again on every try.
        for (int i = 0; !check.call(); i++) {
            assertTrue("state reached", i < 200);
            Thread.sleep(20);
        }
    }

    /** The jobs stamp System.currentTimeMillis(): lets the next stamp be a later one. */
    private static void nextMilli() {
        long now = System.currentTimeMillis();
        // Spins until the clock ticks, so the next job's stamp is later than the last and the
        // newest-first order is decided.
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
    }

    private static ChannelVideoInfo show(int showId, int videoId, String name) {
        ChannelVideoInfo info = new ChannelVideoInfo();
        info.showId = showId;
        info.videoId = videoId;
        info.videoName = name;
        info.showName = "show " + showId;
        info.playType = 1;
        return info;
    }

    private static PlayEntity song(int id, String title) {
        PlayEntity song = new PlayEntity();
        song.setId(id);
        song.setTitle(title);
        // The URL embeds the id, so a restored row's URL shows it was stored with the right song.
        song.setUrl("http://music/" + id + ".mp3");
        return song;
    }

    private static NewsItem news(int id, String title) {
        // The FeedsBean is built from JSON holding only content_id and title and wrapped as a
        // gallery item. The title is pasted into the JSON, so it must not contain quotes.
        return new NewsItem(new Gson().fromJson("{\"content_id\":" + id + ",\"title\":\"" + title + "\"}",
                RspPage.DataBean.SectionsBean.FeedsBean.class), NewsItem.NEWS_ITEM_GALLERY);
    }

    @Test
    public void playHistory_insertHasRecordRefreshListNewestFirstDelete() throws Exception {
        // Two shows are recorded. getChannelVod then finds show 1 but not show 3, which was never
        // recorded.
        assertTrue(run(g -> db.insertVideoRecord(show(1, 11, "first"), g)).ok);
        assertTrue(run(g -> db.insertVideoRecord(show(2, 22, "second"), g)).ok);
        assertTrue(run(g -> db.getChannelVod(1, g)).ok);
        assertFalse(run(g -> db.getChannelVod(3, g)).ok);

        // updateVideoPlayTime has no callback, so the order is polled. Show 1, stamped 2000, must
        // list before show 2, stamped 1000.
        db.updateVideoPlayTime(show(1, 11, "first"), 2000L);
        db.updateVideoPlayTime(show(2, 22, "second"), 1000L);
        eventually(() -> {
            // A limit of 0 lists every row, so the poll expects both shows.
            List<ContentItem> list = (List<ContentItem>) run(g -> db.getRecentPlayChannels(0, g)).value;
            return list.size() == 2 && list.get(0).getItemId() == 1 && list.get(1).getItemId() == 2;
        });
        // A limit of 1 returns only the top row. Its content id is the video id 11 and its title
        // is the video name.
        List<ContentItem> one = (List<ContentItem>) run(g -> db.getRecentPlayChannels(1, g)).value;
        assertEquals(1, one.size());
        assertEquals("first", one.get(0).getTitleText());
        assertEquals(11, one.get(0).getContentId());

        // The delete by show id runs without a callback, so the poll waits until show 1 is gone;
        // show 2 must remain.
        db.deleteRecentlyVideo(1L);
        eventually(() -> !run(g -> db.getChannelVod(1, g)).ok);
        assertTrue(run(g -> db.getChannelVod(2, g)).ok);
    }

    @Test
    public void favourite_deleteRemovesTheRowAndAMissingOneGoesToOnError() throws Exception {
        // The favourite is written straight through DbManager under key 5 and then removed by the
        // job.
        DbManager.getInstance().insert(new FavoriteVideo(5L, 55, 1, "t", "tag", "img", 1L, "show 5"), FavoriteVideo.class);
        assertTrue(run(g -> db.deleteFavChannel(5L, g)).ok);
        assertNull(DbManager.getInstance().load(5L, FavoriteVideo.class));
        // A second delete of the same key reaches onError, so ok is false.
        assertFalse(run(g -> db.deleteFavChannel(5L, g)).ok);
    }

    @Test
    public void searchKeywords_insertExistsListNewestFirstDeleteClear() throws Exception {
        // The stamps are passed in: 2000 is later than 1000, so "newer" lists first.
        assertTrue(run(g -> db.insertSearchKeyword(1000L, "older", g)).ok);
        assertTrue(run(g -> db.insertSearchKeyword(2000L, "newer", g)).ok);
        assertTrue(run(g -> db.isKeywordSaved("older", g)).ok);
        assertFalse(run(g -> db.isKeywordSaved("never", g)).ok);
        assertEquals(Arrays.asList("newer", "older"), run(g -> db.queryKeywordsByTimeDesc(g)).value);

        // searching a saved keyword again moves it to the top
        assertTrue(run(g -> db.insertSearchKeyword(3000L, "older", g)).ok);
        assertEquals(Arrays.asList("older", "newer"), run(g -> db.queryKeywordsByTimeDesc(g)).value);

        assertTrue(run(g -> db.deleteKeyword("older", g)).ok);
        assertEquals(Arrays.asList("newer"), run(g -> db.queryKeywordsByTimeDesc(g)).value);
        assertTrue(run(g -> db.deleteAllKeywords(g)).ok);
        // After clearing, the query still answers through onResult, with an empty list.
        assertEquals(new ArrayList<String>(), run(g -> db.queryKeywordsByTimeDesc(g)).value);
    }

    @Test
    public void episodeStatus_storedEpisodeAndVideoIdReadBack() throws Exception {
        ChannelPlaylistInfo episode = new ChannelPlaylistInfo();
        episode.showId = 7;
        episode.videoId = 701;
        episode.showName = "series";
        episode.videoName = "episode 1";
        assertTrue(run(g -> db.insertEpisodeStatus(2, episode, g)).ok);
        episode.videoId = 702;
        episode.videoName = "episode 2";
        // Storing show 7 again with episode 702 replaces the first entry: the reads by show id
        // return 702 and "episode 2".
        assertTrue(run(g -> db.insertEpisodeStatus(2, episode, g)).ok);

        assertEquals(702, run(g -> db.getEpisodeVideoId(7, g)).value);
        ChannelPlaylistInfo back = (ChannelPlaylistInfo) run(g -> db.getEpisodeChannel(7, g)).value;
        assertEquals("episode 2", back.videoName);
        // Show 8 was never stored, so the read goes to onError.
        assertFalse(run(g -> db.getEpisodeVideoId(8, g)).ok);
    }

    @Test
    public void userInfo_saveLoadClear() throws Exception {
        UserInfo2 user = new UserInfo2();
        user.userId = 42;
        user.nickname = "traveller";
        assertTrue(run(g -> db.insertUserInfo(user, g)).ok);
        user.nickname = "renamed";
        // Saving the same user twice keeps one record that holds the later nickname.
        assertTrue(run(g -> db.insertUserInfo(user, g)).ok);

        assertEquals("renamed", DbJobsTest.<UserInfo2>run(g -> db.getUserInfo(g)).value.nickname);
        // The user record is counted in the ProgramDetail table, where two saves leave a single
        // row.
        assertEquals(1, DbManager.getInstance().loadAll(ProgramDetail.class).size());

        assertTrue(run(g -> db.clearUserInfo(g)).ok);
        // After clearing, getUserInfo goes to onError.
        assertFalse(DbJobsTest.<UserInfo2>run(g -> db.getUserInfo(g)).ok);
    }

    @Test
    public void configCache_saveAndReadBack() throws Exception {
        // The database starts empty, so there is no cached config and the first read fails.
        assertFalse(DbJobsTest.<RspConfig>run(g -> db.getConfigInfo(g)).ok);
        // A config with one empty page is enough to check that the data round-trips.
        assertTrue(run(g -> db.insertConfigInfo(new Gson().fromJson("{\"data\":{\"pages\":[{}]}}", RspConfig.class), g)).ok);
        assertEquals(1, DbJobsTest.<RspConfig>run(g -> db.getConfigInfo(g)).value.getData().getPages().size());
    }

    @Test
    public void newsHistory_recordExistsListDeleteRestamp() throws Exception {
        // isNewsExist is synchronous and takes the item itself, not an id.
        assertFalse(db.isNewsExist(news(1, "one")));
        assertTrue(run(g -> db.insertNews(news(1, "one"), g)).ok);
        assertTrue(run(g -> db.insertNews(news(2, "two"), g)).ok);
        assertTrue(db.isNewsExist(news(1, "one")));

        // Each row comes back as a CacheEntry: the content id as name, the title as URL and the
        // item type as size. Both inserts may share a stamp, so the row is picked by name rather
        // than by position.
        List<CacheEntry> list = DbJobsTest.<ArrayList<CacheEntry>>run(g -> db.getNews(g)).value;
        assertEquals(2, list.size());
        CacheEntry one = "1".equals(list.get(0).getName()) ? list.get(0) : list.get(1);
        assertEquals("one", one.getUrl());
        assertEquals(NewsItem.NEWS_ITEM_GALLERY, one.getSize());

        // re-opening a read news item stamps it again, so it is listed first
        one.setTimestamp(System.currentTimeMillis() + 1000);
        // save overwrites the row by its key with a stamp one second ahead, so it sorts first
        // whatever the insert times were.
        DbManager.getInstance().save(one, CacheEntry.class);
        assertEquals("1", DbJobsTest.<ArrayList<CacheEntry>>run(g -> db.getNews(g)).value.get(0).getName());

        // The delete takes the id as a string, matching the name the row was stored under.
        assertTrue(run(g -> db.deleteNews("1", g)).ok);
        assertFalse(db.isNewsExist(news(1, "one")));
        assertEquals(1, DbJobsTest.<ArrayList<CacheEntry>>run(g -> db.getNews(g)).value.size());
    }

    @Test
    public void playingList_addRemoveClearRestoreInOrder() throws Exception {
        // The songs are inserted out of id order (3, 1, 2), so reading them back in that order
        // shows the list keeps insert order rather than sorting by id.
        assertTrue(run(g -> db.insertPlayingMusicList(Arrays.asList(song(3, "c"), song(1, "a"), song(2, "b")), g)).ok);

        List<PlayEntity> restored = (List<PlayEntity>) run(g -> db.getPlayingMusicList(g)).value;
        assertEquals(Arrays.asList(3, 1, 2), Arrays.asList(restored.get(0).getId(), restored.get(1).getId(), restored.get(2).getId()));
        assertEquals("http://music/2.mp3", restored.get(2).getUrl());

        // Removing song 3 leaves two songs. Song 9 was never inserted, so removing it goes to
        // onError.
        assertTrue(run(g -> db.deletePlayingMusic(song(3, "c"), g)).ok);
        assertEquals(2, ((List<?>) run(g -> db.getPlayingMusicList(g)).value).size());
        assertFalse(run(g -> db.deletePlayingMusic(song(9, "none"), g)).ok);

        assertTrue(run(g -> db.clearPlayingMusic(g)).ok);
        // Clearing leaves an empty list, still delivered through onResult.
        assertEquals(0, ((List<?>) run(g -> db.getPlayingMusicList(g)).value).size());
    }

    @Test
    public void musicHistory_recordLastPlayedRecentList() throws Exception {
        // With no history yet, the read goes to onError.
        assertFalse(run(g -> db.getHistoryMusic(g)).ok);
        assertTrue(run(g -> db.insertPlayingMusic(song(1, "a"), g)).ok);
        assertTrue(run(g -> db.insertPlayingMusic(song(2, "b"), g)).ok);
        // This makes the replay of song 1 get a later stamp than song 2. Without it both could
        // share a millisecond and the order checked below would be arbitrary.
        nextMilli();
        assertTrue(run(g -> db.insertPlayingMusic(song(1, "a"), g)).ok);

        // The replay updates song 1's row instead of adding one: the last played is id 1, and the
        // recent list holds two entries with "a" first.
        assertEquals(1, ((PlayEntity) run(g -> db.getHistoryMusic(g)).value).getId());
        List<PlayEntity> recent = (List<PlayEntity>) run(g -> db.getHistoryMusicList(g)).value;
        assertEquals(2, recent.size());
        assertEquals("a", recent.get(0).getTitle());
        assertEquals("b", recent.get(1).getTitle());
    }

    @Test
    public void playPosition_saveAndReadBack() throws Exception {
        assertFalse(run(g -> db.getChannel(9, g)).ok);
        // insertChannelRecord has no callback. The second write to channel 9 overwrites the first,
        // so the poll sees 1500 and then 3000.
        db.insertChannelRecord(9, 1500);
        eventually(() -> Integer.valueOf(1500).equals(run(g -> db.getChannel(9, g)).value));
        db.insertChannelRecord(9, 3000);
        eventually(() -> Integer.valueOf(3000).equals(run(g -> db.getChannel(9, g)).value));
    }

    public static class Received {
        /**
         * Every EventMessage is kept in posting order; the test reads the tag and list of the
         * first two.
         */
        final List<EventMessage> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            events.add(event);
        }
    }

    @Test
    public void cityLists_provincesAndTheirCapitals() {
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            // The test relies on both loads posting on this thread before they return, because the
            // subscriber is unregistered right after and the events are read later.
            new AddressLoader().loadProvinces(RuntimeEnvironment.getApplication());
            new AddressLoader().loadCities(RuntimeEnvironment.getApplication(), "320000");
        } finally {
            EventBus.getDefault().unregister(received);
        }
        assertEquals("on_editaddress_province", received.events.get(0).tag);
        List<Province> provinces = (List<Province>) received.events.get(0).list;
        // The province list has 34 entries, starting with code 110000. Asking for the cities of
        // code 320000 yields a single entry, code 320100.
        assertEquals(34, provinces.size());
        assertEquals("北京市", provinces.get(0).getName());
        assertEquals("110000", provinces.get(0).getCode());
        assertEquals("on_editaddress_city", received.events.get(1).tag);
        List<Province> cities = (List<Province>) received.events.get(1).list;
        assertEquals(1, cities.size());
        assertEquals("南京市", cities.get(0).getName());
        assertEquals("320100", cities.get(0).getCode());
    }
}
