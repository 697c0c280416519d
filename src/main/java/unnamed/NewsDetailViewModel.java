/*
 * Holds the bindable fields of a news card and fills them from a NewsItem in bindEmpty: the
 * headline, the formatted time, the origin, a favorite flag read from the database, and either one
 * image or up to three. The news type decides which image layout is visible. The three image slots
 * are reached both by index through imageItems and by name through image1 to image3.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public class NewsDetailViewModel extends ChannelItemViewModel {
    private MutableValue<String> title = new MutableValue<>();
    private MutableValue<String> summary = new MutableValue<>();
    private MutableValue<String> image1 = new MutableValue<>();
    private MutableValue<String> image2 = new MutableValue<>();
    private MutableValue<String> image3 = new MutableValue<>();
    private MutableValue<String> headline = new MutableValue<>();
    private MutableValue<String> image = new MutableValue<>();
    /**
     * Holds the same objects as image1, image2 and image3, in that order, so index i in bindEmpty
     * writes the slot returned by image(i+1); the constructor fills it.
     */
    private ArrayList<MutableValue<String>> imageItems = new ArrayList<>();
    private ObservableBoolean multiImageVisible = new ObservableBoolean(false);
    /**
     * Starts true; bindEmpty sets both visibility flags on every call.
     */
    private ObservableBoolean singleImageVisible = new ObservableBoolean(true);
    private ObservableBoolean favorite = new ObservableBoolean(false);
    private ObservableBoolean pinned = new ObservableBoolean(false);

    public NewsDetailViewModel(Activity activity) {
        super(activity);
        imageItems.add(image1);
        imageItems.add(image2);
        imageItems.add(image3);
    }

    @Override
    protected void bindEmpty(NewsItem item) {
        loadFavorite(item);
        headline.setValue(item.getTitle());
        // The title field holds the formatted time and the summary field holds the origin,
        // matching title() and summary().
        title.setValue(item.getFormattedTime());
        summary.setValue(item.getOrigin());

        // Type 1 uses a single image and hides it when the image string is null or empty; any
        // other type shows the three-slot layout.
        if (item.getNewsType() == 1) {
            image.setValue(item.getImage());
            multiImageVisible.set(false);
            singleImageVisible.set(!TextUtils.isEmpty(item.getImage()));
        } else {
            singleImageVisible.set(false);
            multiImageVisible.set(true);
            // All slots are cleared first so images from an earlier bind don't remain when the new
            // item has fewer images or none.
            for (MutableValue<String> slot : imageItems) {
                slot.setValue(null);
            }
            if (!AppUtils.isEmpty(item.getImages())) {
                // Copies at most three images; for example, five images fill slots 0 to 2. Slots
                // beyond the list size stay empty.
                int size = item.getImages().size() < 3 ? item.getImages().size() : 3;
                for (int i = 0; i < size; i++) {
                    imageItems.get(i).setValue(item.getImages().get(i));
                }
            }
        }
    }

    public MutableValue<String> title() {
        return title;
    }

    public MutableValue<String> summary() {
        return summary;
    }

    public MutableValue<String> image1() {
        return image1;
    }

    public MutableValue<String> image2() {
        return image2;
    }

    public MutableValue<String> image3() {
        return image3;
    }

    public ObservableBoolean singleImageVisible() {
        return singleImageVisible;
    }

    public ObservableBoolean multiImageVisible() {
        return multiImageVisible;
    }

    public ObservableBoolean favorite() {
        return favorite;
    }

    public ObservableBoolean pinned() {
        return pinned;
    }

    /**
     * The news headline, shown in the card's title line.
     */
    public MutableValue<String> subtitle() {
        return headline;
    }

    /**
     * The single image of a type-1 news card.
     */
    public MutableValue<String> image4() {
        return image;
    }

    /**
     * Forwards to the base class's item click handling.
     */
    public void onClick(View view) {
        onItemClick(view);
    }

    private void loadFavorite(NewsItem item) {
        // Favorite means the item already exists in the local database.
        boolean isFavorite = DbBizService.getInstance().isNewsExist(item);
        favorite.set(isFavorite);
    }
}
