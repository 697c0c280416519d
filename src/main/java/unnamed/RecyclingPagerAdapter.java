package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PagerAdapter that can reuse views for new items.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
  /**
   * Handles views removed by destroyItem and offers them back in instantiateItem.
   */
  private final RecycleBin recycleBin;

  public RecyclingPagerAdapter() {
    this(new RecycleBin());
  }

  RecyclingPagerAdapter(RecycleBin recycleBin) {
    this.recycleBin = recycleBin;
    // Calls the overridable getViewTypeCount during construction, so an override must not depend
    // on subclass fields.
    recycleBin.setViewTypeCount(getViewTypeCount());
  }

  /**
   * Active views are scrapped before the pager is told to reload.
   */
  @Override public void notifyDataSetChanged() {
    recycleBin.scrapActiveViews();
    super.notifyDataSetChanged();
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    int viewType = getItemViewType(position);
    View view = null;
    // A view type of -1 is never recycled.
    if (viewType != -1) {
      view = recycleBin.getScrapView(position, viewType);
    }
    view = getView(position, view, container);
    container.addView(view);
    return view;
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    int viewType = getItemViewType(position);
    if (viewType != -1) {
      recycleBin.addScrapView(view, position, viewType);
    }
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    // Each page object is the view itself.
    return view == object;
  }

  public int getViewTypeCount() {
    return 1;
  }

  public int getItemViewType(int position) {
    return 0;
  }

  /**
   * Return the {@link View} that displays the data at the specified position. {@code convertView}
   * is a recycled view of the same type that can be updated instead of creating a new one, or null.
   */
  public abstract View getView(int position, View convertView, ViewGroup parent);
}
