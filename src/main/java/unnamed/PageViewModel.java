/*
 * Holds the loading, empty and content flags and the page list for a page container, and fetches
 * pages through PageLoader. setArguments or the retry listener start a reload; results come back
 * as EventBus messages, which reach this object only while registered. Replacing the list notifies
 * list observers such as MultiPageFragment's callback.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageViewModel {
    private Bundle arguments;
    private ObservableBoolean errorVisible = new ObservableBoolean(false);
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableBoolean emptyVisible = new ObservableBoolean(false);
    private ObservableBoolean tabsVisible = new ObservableBoolean(false);
    /**
     * Kept on failure, so a failed reload leaves the previous pages in place.
     */
    private ObservableArrayList<ChannelPage> pages = new ObservableArrayList<>();
    private PageLoader pageLoader = new PageLoader();
    private ObservableBoolean contentVisible = new ObservableBoolean(false);
    private ViewClickListener retryListener = new ViewClickListener() {
        @Override
        public void onClick(View v) {
            reload();
        }
    };

    public void register() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public ObservableBoolean getErrorVisible() {
        return errorVisible;
    }

    public void setArguments(Bundle args) {
        arguments = args;
        reload();
    }

    /**
     * Without arguments no request is made; the flags only settle on the current list.
     */
    public void reload() {
        if (arguments == null) {
            refreshState();
        } else {
            loading.set(true);
            // Existing pages stay visible during a reload, and the empty view is hidden until the
            // result arrives.
            contentVisible.set(!AppUtils.isEmpty(pages));
            emptyVisible.set(false);
            // The object's hashCode is the request code that comes back on the result message.
            pageLoader.loadPages(hashCode(), arguments);
        }
    }

    public ObservableBoolean getTabsVisible() {
        return tabsVisible;
    }

    public ViewClickListener getRetryListener() {
        return retryListener;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getEmptyVisible() {
        return emptyVisible;
    }

    public void requestCategoryPopup() {
        EventBus.getDefault().post(new EventMessage<String>("show_category_popup_window"));
    }

    public ObservableArrayList<ChannelPage> getPages() {
        return pages;
    }

    public ObservableBoolean getContentVisible() {
        return contentVisible;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<ChannelPage> event) {
        // Only responses to this instance's own request are handled.
        if (hashCode() != event.code) {
            return;
        }
        // Only a success with a non-empty list replaces the pages; clear then addAll fires a
        // removal and then one insertion of the whole list. Failures only refresh the flags.
        if ("get_pages_success".equals(event.tag) && !AppUtils.isEmpty(event.list)) {
            pages.clear();
            pages.addAll(event.list);
        }
        refreshState();
    }

    private void refreshState() {
        loading.set(false);
        // Empty and content visibility are set to opposite values from the current list.
        emptyVisible.set(AppUtils.isEmpty(pages));
        contentVisible.set(!AppUtils.isEmpty(pages));
    }
}
