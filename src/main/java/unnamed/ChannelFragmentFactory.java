/*
 * Builds the fragment for one channel tab: pages of type 3 get ChannelListFragment and all others
 * BaseFragment. Both receive the same argument bundle.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

public class ChannelFragmentFactory {
	public static Fragment create(int position, ChannelPage page, String apiName) {
		Fragment fragment;
		// page type 3 is shown in a web view
		if(page.getType() == 3) {
			fragment = new ChannelListFragment();
		} else {
			fragment = new BaseFragment();
		}
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("page_name", page.getName());
		// A null or empty apiName is stored as "".
		args.putString("apiName", TextUtils.isEmpty(apiName) ? "" : apiName);
		args.putInt("page_category_id", page.getId());
		args.putString("page_url", page.getUrl());
		// The whole page travels here; BaseFragment and BasicDataLoader read it back under this
		// key.
		args.putSerializable("key_page", page);
		fragment.setArguments(args);
		return fragment;
	}
}
