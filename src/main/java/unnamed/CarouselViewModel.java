/*
 * Holds a horizontal list's adapter and layout manager in MutableValue holders that bind fills
 * lazily. The first bind creates a ChannelNavAdapter for the section's entries; later binds reuse
 * it and replace items only when a different list object arrives. The layout manager is created
 * once and kept.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CarouselViewModel {

	private MutableValue<ChannelNavAdapter> carouselAdapter;
	private MutableValue<LinearLayoutManager> layoutManager;

	private Context context;

	public CarouselViewModel(Context context) {
		this.context = context;
		carouselAdapter = new MutableValue<>(null);
		layoutManager = new MutableValue<>(null);
	}

	public void bind(ChannelSection item) {
		if(carouselAdapter.get() == null) {
			ChannelNavAdapter adapter = new ChannelNavAdapter(context);
			adapter.setItems(item.entries);
			carouselAdapter.set(adapter);
		} else {
			ChannelNavAdapter miscAdapter = carouselAdapter.get();
			// Compared by reference, so rebinding the same entries list does not reset the
			// adapter's items.
			if(miscAdapter.getItems() != item.entries) {
				miscAdapter.setItems(item.entries);
			}
		}
		if (layoutManager.get() == null) {
			LinearLayoutManager hlm = new LinearLayoutManager(context);
			hlm.setOrientation(LinearLayoutManager.HORIZONTAL);
			layoutManager.set(hlm);
		}
	}

	public MutableValue<ChannelNavAdapter> getGroups() {
		return carouselAdapter;
	}

	public MutableValue<LinearLayoutManager> getLayoutManager() {
		return layoutManager;
	}
}
