/*
 * Exposes bindable state for a download screen: selection, title, downloaded and total counts,
 * status text and whether download-all is enabled. onDownloadAll posts "on_download_all" on the
 * default EventBus for whoever listens.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import org.greenrobot.eventbus.EventBus;

public class DownloadViewModel {
    public ObservableBoolean selected;
    public MutableValue<String> downloadTitle;
    public ObservableInt downloadCount;
    public ObservableInt totalCount;
    public MutableValue<String> downloadStatus;
    public ObservableBoolean downloadAllEnabled;

    public void onDownloadAll() {
        EventBus.getDefault().post(
                new EventMessage<>("on_download_all"));
    }

    public void onRefresh() {

    }
}
