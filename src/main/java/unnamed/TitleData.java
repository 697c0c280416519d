/*
 * Section header state for data binding: setSection copies the section's headerTitle and jumpTitle
 * into the title and subtitle holders, and a title click opens the section's subtitle through
 * SchemeHandler.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

public class TitleData {

	private ChannelSection item;
	private ObservableInt selectedIndex = new ObservableInt();

	private Activity activity;
	private Bundle arguments;

	private MutableValue<String> titleText = new MutableValue<>();
	private MutableValue<String> subtitleText = new MutableValue<>();

	public TitleData(Activity activity) {
		this.activity = activity;
	}

	public MutableValue<String> getTitle() {
		return titleText;
	}

	public MutableValue<String> getSubtitle() {
		return subtitleText;
	}

	/**
	 * Returns selectedIndex, the value setPosition writes.
	 */
	public ObservableInt getShowDivider() {
		return selectedIndex;
	}

	public void setPosition(int index) {
		selectedIndex.set(index);
	}

	public void setExtras(Bundle arguments) {
		this.arguments = arguments;
	}

	public void setSection(ChannelSection item) {
		this.item = item;
		bindItem(this.item);
	}

	private void bindItem(ChannelSection item) {
		titleText.set(item.headerTitle);
		subtitleText.set(item.jumpTitle);
	}

	/**
	 * Opens item.subtitle through SchemeHandler. setSection must be called first, or item is null.
	 */
	public void onTitleClick(View view) {
		SchemeHandler.open(item.subtitle);
	}
}
