/*
 * Drives a gallery screen. load fetches a gallery by id on the IO scheduler and handles it on the
 * main scheduler. A success sets the header title and replaces the observable image list through
 * bindGallery; a failure is only logged. init switches the title bar to its dark theme. The header
 * and the title bar view models are created once, in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;

import com.selnofen.service.response.RspGallery;

public class GalleryViewModel {
    private final Activity activity;
    private final TitleBarViewModel stateView;
    private final GalleryInfoViewModel titleViewModel;
    private ObservableList<RspGallery.DataBean.ImagesBean> images = new ObservableArrayList<>();

    public GalleryViewModel(final Activity activity) {
        this.activity = activity;
        stateView = new TitleBarViewModel(this.activity);
        titleViewModel = new GalleryInfoViewModel(this.activity);
    }

    public GalleryInfoViewModel getHeader() {
        return titleViewModel;
    }

    public TitleBarViewModel getTitleViewModel() {
        return stateView;
    }

    public ObservableList<RspGallery.DataBean.ImagesBean> getImages() {
        return images;
    }

    public void init() {
        stateView.applyDarkTheme();
    }

    public void load(String articleId) {
        RequestParams params = new RequestParams();
        params.addString("id", articleId);
        ArticleApi api = ApiClient.getRetrofit().create(ArticleApi.class);
        // Delivery goes through a per-instance success consumer and a shared error consumer.
        api.getGallery(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(GallerySuccessConsumer.create(this), GalleryErrorConsumer.getInstance());
    }

    // Package-private so that GallerySuccessConsumer can deliver the result.
    void bindGallery(RspGallery rspGallery) {
        // The title is set before the images are replaced.
        titleViewModel.setTitle(rspGallery.getData().getTitle());
        // Clearing first makes a repeated load replace the images instead of appending to them.
        images.clear();
        images.addAll(rspGallery.getData().getImages());
    }
}
