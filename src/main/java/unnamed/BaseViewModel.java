/*
 * Base for view models that expose a feed item and its display fields as MutableValue holders. The
 * getters return the holder objects themselves, so callers observe or set them directly; the
 * activity is kept for subclasses.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds observable title, subtitle, url, item and index values. setItem only stores the item;
 * nothing in this class calls onItemChanged.
 */
public abstract class BaseViewModel {
	protected MutableValue<String> title = new MutableValue<>();
	protected MutableValue<CharSequence> subtitle = new MutableValue<>();
	protected MutableValue<String> url = new MutableValue<>();
	protected MutableValue<FeedItem> item = new MutableValue<>();
	protected MutableValue<Integer> index = new MutableValue<>();

	protected Activity activity;

	public BaseViewModel(Activity activity) {
		this.activity = activity;
	}

	protected abstract void onItemChanged(FeedItem item);

	public MutableValue<String> getTitle() {
		return title;
	}

	public MutableValue<CharSequence> getSubtitle() {
		return subtitle;
	}

	public MutableValue<String> getUrl() {
		return url;
	}

	public MutableValue<FeedItem> getItem() {
		return item;
	}

	public MutableValue<Integer> getIndex() {
		return index;
	}

	/**
	 * Replaces the held value only; the holder object stays the same, so existing observers stay
	 * attached.
	 */
	public void setItem(FeedItem item) {
		this.item.set(item);
	}
}
