/*
 * Backs the mine screen of an RxFragment. It keeps bindable fields for the last six play-history
 * items, the cache-size text and the user's nickname and phone line, and it turns click handlers
 * into activity launches plus analytics events. init must run first, because it registers for
 * EventBus events and creates the PlayerController that onResume reuses. Play history arrives
 * asynchronously through the get_play_history_six event, and user info arrives through the refresh
 * event or from local UserManager values. Every user-info refresh also recomputes the cache size:
 * CacheSizeEmitter runs on an IO thread, and PlayHistoryConsumer writes the result to cacheSize on
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableArrayList;

import com.seltara.crhtv.R;
import com.selnofen.book.BookHistoryActivity;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.mine.SettingActivity;
import com.selnofen.mine.UserCenterActivity;
import com.selnofen.mine.record.RecordActivity;
import com.selnofen.music.view.MyMusicActivity;
import com.selnofen.news.record.NewsRecordActivity;
import com.selnofen.shop.view.OrderListActivity;
import com.umeng.analytics.MobclickAgent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MineViewModel {
    /**
     * Replaced wholesale on each get_play_history_six event, so it mirrors the latest delivered
     * list rather than accumulating items.
     */
    public ObservableArrayList<ContentItem> playHistory = new ObservableArrayList<>();
    private RxFragment fragment;
    Activity activity;
    private TitleBarViewModel titleBar;
    private PlayerController loadingView;
    /**
     * Package-private so PlayHistoryConsumer can write the formatted size, such as "3.14M", into
     * it.
     */
    MutableValue<String> cacheSize = new MutableValue<>();
    /**
     * Set from the user's avatar value in applyUserInfo when logged in, and to an empty string
     * when logged out.
     */
    public MutableValue<String> phone = new MutableValue<>();
    public MutableValue<String> nickname = new MutableValue<>();

    public MineViewModel(RxFragment fragment) {
        this.fragment = fragment;
        // Captured once at construction and reused by every launcher, the title bar and
        // CacheSizeEmitter.
        this.activity = fragment.getActivity();
        titleBar = new TitleBarViewModel(activity);
    }

    public void init() {
        registerEventBus();
        setupTitle();
        // Must exist before onResume, which calls requestPlayHistory on this same instance.
        loadingView = new PlayerController();
        // the result comes back through the "get_play_history_six" event
        loadingView.requestPlayHistory(6, false);

        loadCacheSize();
    }

    private void setupTitle() {
        titleBar.setTitle(ResourceUtils.getStringById(R.string.mine_title));
        titleBar.setTitleVisible(false);
    }

    /**
     * Refreshes the user fields, which also recomputes the cache size, and re-requests the
     * six-item history each time the screen resumes.
     */
    public void onResume() {
        loadUserInfo();
        loadingView.requestPlayHistory(6, false);
    }

    public void onAvatarClick() {
        if (UserManager.isLoggedIn()) {
            Intent intent = new Intent(activity, UserCenterActivity.class);
            // Started from the fragment with request code 1, so the fragment's result callback
            // receives the reply.
            fragment.startActivityForResult(intent, 1);
        } else {
            gotoLogin();
        }
        // Sent whether or not the user was logged in.
        AnalyticsFacade.sendEvent(activity, "con_login", null);
    }

    private void gotoLogin() {
        PhoneLoginActivity.startLoginActivity(activity, 0);
    }

    public void onRecordClick() {
        Intent intent = new Intent();
        intent.setClass(activity, RecordActivity.class);
        fragment.startActivity(intent);
        AnalyticsFacade.sendEvent(activity, "fun_lastview", null);
        MobclickAgent.onEvent(activity, "click_last_play");
    }

    /**
     * Runs on the main thread. A refresh event carrying data is applied directly, while one
     * without data falls back to UserManager's locally stored values.
     */
    @Subscribe(priority = 6, threadMode = ThreadMode.MAIN)
    public void onEventrefresh(EventMessage<UserInfo2> event) {
        if (AppUtils.isNull(event)) return;
        if ("refresh".equals(event.tag)) {
            if (event.data != null) {
                applyUserInfo(event.data);
            } else {
                loadUserInfo();
            }
        }
    }


    /**
     * The history is read from the event's list, not its data; clear followed by addAll leaves the
     * bound list holding exactly the delivered items.
     */
    @Subscribe(priority = 4, threadMode = ThreadMode.MAIN)
    public void onEventgetPlayHistory(EventMessage<ContentItem> event) {
        if (AppUtils.isNull(event)) return;
        if ("get_play_history_six".equals(event.tag)) {
            List<ContentItem> list = event.list;
            playHistory.clear();
            playHistory.addAll(list);
        }
    }

    /**
     * Builds a UserInfo2 from the locally stored nickname, avatar and gold; applyUserInfo then
     * adds the check-in fields only when logged in.
     */
    public void loadUserInfo() {
        UserInfo2 user = new UserInfo2();
        user.nickname = UserManager.getNickname();
        user.avatar = UserManager.getAvatar();
        user.gold = UserManager.getGold();
        applyUserInfo(user);
    }

    /**
     * Mutates the passed object with check-in and gold fields, updates the bound fields, and
     * always ends by reloading the cache size, so every refresh path triggers one background
     * folder scan.
     */
    private void applyUserInfo(UserInfo2 user) {
        if (UserManager.isLoggedIn()) {
            user.checkinDays = UserManager.getCheckinDays();
            user.lastCheckin = UserManager.getLastCheckin();
            user.todayGold = UserManager.getTodayGold();
            user.tomorrowGold = UserManager.getTomorrowGold();
            phone.set(user.avatar);
            nickname.set(user.nickname);
        } else {
            // Logged-out placeholder text that prompts the user to tap and log in.
            nickname.set("点击登录");
            phone.set("");
        }

        loadCacheSize();
    }


    public void registerEventBus() {
        EventBusHelper.registerEventBus(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selnofen.REFRESH_USER_INFO_BROADCAST");
    }

    /**
     * Counterpart of registerEventBus; the owner must call it when the screen goes away, because
     * init registers this object.
     */
    public void unregisterEventBus() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void onNewsRecordClick() {
        Intent intent = new Intent();
        intent.setClass(activity, NewsRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Orders require login; otherwise the phone login screen is opened with 0.
     */
    public void onOrderClick() {
        if (UserManager.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(activity, OrderListActivity.class);
            activity.startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * Each call builds a new one-shot Observable in which CacheSizeEmitter scans the folders on
     * the io scheduler and PlayHistoryConsumer stores the text on the main thread. The
     * subscription is not kept, so overlapping calls each deliver a value and the last one to
     * finish sets the field.
     */
    public void loadCacheSize() {
        Observable.create(CacheSizeEmitter.of(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayHistoryConsumer.of(this));
    }

    public void onMusicClick() {
        activity.startActivity(new Intent(activity, MyMusicActivity.class));
    }

    public void onBookHistoryClick() {
        Intent intent = new Intent(activity, BookHistoryActivity.class);
        activity.startActivity(intent);
    }

    public void onSettingClick() {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
