/*
 * Binds a BookDetailViewModel to a book header: a cover image, a blurred background built from the
 * same URL, and title, author and description texts. The view model itself is registered as an
 * observable in slot 0. onChangeDetail turns each property id it reports into one dirty bit, and a
 * whole-object change (id 0) into bit 1, which every mask includes. executeBindings then calls
 * plain getters only for the parts whose bits are set. The detail layout and the two rating texts
 * are exposed but bound to nothing here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class HeaderBookDetailBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;
    public final SimpleDraweeView coverImage;
    public final SimpleDraweeView backgroundImage;
    public final LinearLayout bookDetailLayout;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView descText;
    public final TextView ratingNumberText;
    public final TextView ratingRateText;
    /**
     * Registered in slot 0 by setDetail, so its property notifications arrive in onChangeDetail.
     */
    private BookDetailViewModel detail;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the resource ids of views without binding expressions to their indices 6-8; filled in
     * the static block.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    // One bit per binding expression that still has to be applied.
    private long dirtyFlags = -1L;

    /**
     * Bit 32 is in every mask in executeBindings, so the next pass re-reads all getters.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Registering first replaces the listener on any previous model before the field is swapped.
     * Bit 1 then makes every getter be re-read on the next pass.
     */
    public void setDetail(BookDetailViewModel detail) {
        this.updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeDetail((BookDetailViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Property id 23 sets bit 2 (both images), 2 sets bit 4 (author), 18 sets bit 8 (title) and 19
     * sets bit 16 (description). Id 0 sets bit 1. Any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeDetail(BookDetailViewModel extraObservableField, int fieldId) {
        boolean changed = true;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return changed;
            case 2:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }

                return changed;
            case 18:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }

                return changed;
            case 19:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }

                return changed;
            case 23:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return changed;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BookDetailViewModel detail = this.detail;
        String coverUrl = null;
        String title = null;
        String author = null;
        String desc = null;
        // 63 covers bits 1 through 32. When detail is null the getters are skipped and every value
        // stays null.
        if ((63L & dirtyFlags) != 0L) {
            if ((35L & dirtyFlags) != 0L) {
                if (detail != null) {
                    coverUrl = detail.getCoverUrl();
                }
            }

            if ((37L & dirtyFlags) != 0L) {
                if (detail != null) {
                    author = detail.getAuthor();
                }
            }

            if ((49L & dirtyFlags) != 0L) {
                if (detail != null) {
                    desc = detail.getDescription();
                }
            }

            if ((41L & dirtyFlags) != 0L) {
                if (detail != null) {
                    title = detail.getTitle();
                }
            }
        }

        if ((35L & dirtyFlags) != 0L) {
            // The same URL feeds both images: coverImage gets the plain version and
            // backgroundImage the blurred one.
            BindingAdapters.setImageUrl(this.coverImage, coverUrl);
            BindingAdapters.setBlurredImageUrl(this.backgroundImage, coverUrl);
        }

        if ((41L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }

        if ((37L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.authorText, author);
        }

        if ((49L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.descText, desc);
        }

    }

    public static HeaderBookDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_book_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HeaderBookDetailBinding(bindingComponent, view);
        }
    }

    public HeaderBookDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot for the view model and nine mapped views.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.backgroundImage = (SimpleDraweeView) bindings[2];
        this.backgroundImage.setTag(null);
        // Views 6-8 are located through viewIds. Their tags are not cleared, since nothing is
        // bound to them here.
        this.bookDetailLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);
        this.ratingNumberText = (TextView) bindings[8];
        this.ratingRateText = (TextView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Resource ids are registered for the three views that carry no binding expressions, so
        // mapBindings can place them at indices 6, 7 and 8.
        viewIds.put(R.id.ll_book_detail, 6);
        viewIds.put(R.id.tv_one_rating_rate, 7);
        viewIds.put(R.id.tv_one_rating_number, 8);
    }
}
