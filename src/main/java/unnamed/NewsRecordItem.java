/*
 * Row view model for a history entry: a tap toggles selection in edit mode and opens the entry
 * otherwise.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableBoolean;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.news.newsdetail.article.ArticleWebActivity;
import com.selnofen.news.newsdetail.gallery.GalleryActivity;

import org.greenrobot.eventbus.EventBus;

public class NewsRecordItem {
    private CacheEntry newsEntity;
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean editMode = new ObservableBoolean(false);

    public MutableValue<String> title = new MutableValue<>();

    public void onItemClick() {
        if (editMode.get()) {
            if (checked.get()) {
                // The event is chosen from the state before the flip: a checked row posts remove,
                // an unchecked one posts add, then checked is inverted to match.
                EventBus.getDefault().post(new EventMessage<>(NewsRecordAdapter.REMOVE_ITEM_EVENT, newsEntity));
            } else {
                EventBus.getDefault().post(new EventMessage<>(NewsRecordAdapter.ADD_ITEM_EVENT, newsEntity));
            }
            checked.set(!checked.get());
        } else {

            // The size field serves as the content type and the name as the content id; type 1
            // opens the article view, anything else the gallery.
            int contentType = newsEntity.getSize();
            String contentId = newsEntity.getName();
            // The timestamp is refreshed and the entry saved before navigating, recording the
            // latest read time.
            newsEntity.setTimestamp(System.currentTimeMillis());
            DbManager.getInstance().save(newsEntity, CacheEntry.class);
            Intent intent;
            if (contentType == 1) {
                intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), ArticleWebActivity.class);
            } else {
                intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), GalleryActivity.class);
            }

            intent.putExtra("detail_content_id", contentId);
            // The new-task flag lets startActivity work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);

        }
    }

    public void setNewsItem(CacheEntry entity) {
        newsEntity = entity;
        // The row title is taken from the entry's URL field.
        title.setValue(newsEntity.getUrl());
    }
}
