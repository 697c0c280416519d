/*
 * Hosts a single channel page fragment chosen from intent extras, below a toolbar whose title
 * comes from the "title" extra. loadPageFromIntent reads the "menu" extra as the page id and
 * builds the fragment one of three ways. It uses a MultiPageFragment when "type" is "5", a factory
 * fragment with an added content type when "content_type" is present, and a plain factory fragment
 * otherwise. Each path replaces whatever is in page_container and marks the new fragment visible
 * to the user. The toolbar controller is held only by the binding and is destroyed through it in
 * onDestroy.
 */
package com.selnofen.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import com.selnofen.base.activity.BaseFragmentActivity;
import android.text.TextUtils;

import com.seltara.crhtv.R;

import unnamed.ActivityPageBinding;
import unnamed.ChannelFragmentFactory;
import unnamed.ChannelPage;
import unnamed.DataBindingUtil;
import unnamed.LogUtils;
import unnamed.MultiPageFragment;
import unnamed.ToolbarController;

public class PageActivity extends BaseFragmentActivity {
    private ActivityPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.bindActivity(this, R.layout.activity_page);
        ToolbarController viewModel = new ToolbarController(this);
        binding.setViewModel(viewModel);
        viewModel.setTitle(getIntent().getStringExtra("title"));
        viewModel.setActionVisible(true);

        loadPageFromIntent();
    }

    private void showPageFragment(int id) {
        MultiPageFragment fragment = new MultiPageFragment();
        Bundle args = new Bundle();
        ChannelPage page = new ChannelPage();
        page.setId(id);
        // The page passed in has only its id set.
        args.putSerializable("key_page", page);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, fragment).commit();
        // commit() is asynchronous, so this hint is set on the fragment object before the fragment
        // is attached.
        fragment.setUserVisibleHint(true);
    }

    private void showDefaultFragment(int id) {
        ChannelPage page = new ChannelPage();
        page.setId(id);
        Fragment fragment = ChannelFragmentFactory.create(0, page, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, fragment).commit();
        fragment.setUserVisibleHint(true);
    }

    private void showFragmentWithContentType(int id, int contentType) {
        ChannelPage page = new ChannelPage();
        page.setId(id);
        Fragment fragment = ChannelFragmentFactory.create(0, page, "");
        // Writes into the Bundle the factory already attached to the fragment, so this path
        // depends on create having set arguments.
        Bundle args = fragment.getArguments();
        args.putInt("content_type", contentType);
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, fragment).commit();
        fragment.setUserVisibleHint(true);
    }

    private void loadPageFromIntent() {
        String idString = getIntent().getStringExtra("menu");
        try {
            // Integer.valueOf throws on a null or non-numeric "menu" extra; the catch below logs
            // it and no fragment is shown.
            int id = Integer.valueOf(idString);
            String type = getIntent().getStringExtra("type");
            // For example, type "5" gives a MultiPageFragment, while type "3" or no type falls
            // through to the content_type check.
            if (!TextUtils.isEmpty(type) && String.valueOf(5).equals(type)) {
                showPageFragment(id);
            } else {
                String contentTypeString = getIntent().getStringExtra("content_type");
                if (!TextUtils.isEmpty(contentTypeString)) {
                    // A content_type such as "2" is parsed here; a non-numeric value throws and is
                    // logged in the same way as a bad id.
                    showFragmentWithContentType(id, Integer.valueOf(contentTypeString));
                } else {
                    showDefaultFragment(id);
                }
            }
        } catch (Exception e) {
            LogUtils.e("PageActivity", "param error:" + e.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        // The view model is fetched back from the binding because onCreate keeps no field for it.
        binding.getViewModel().destroy();
        super.onDestroy();
    }
}
