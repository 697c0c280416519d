/*
 * Builds a filter screen with data binding: a FilterDataSource feeds a FilterRequester, which both
 * the binding and a VideoFilterView share, while a TitleBarViewModel shows the page name. Intent
 * extras then configure the view, and a category id in them starts the tag request. The view is
 * unregistered when the activity finishes.
 */
package com.selnofen.videofilter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.VideoFilterBinding;
import unnamed.DataBindingUtil;
import unnamed.FilterDataSource;
import unnamed.FilterRequester;
import unnamed.LogUtils;
import unnamed.TitleBarViewModel;
import unnamed.VideoFilterView;

public class VideoFilterActivity extends StatusActivity {
    private TitleBarViewModel pageNameHolder;
    private FilterRequester categoryFilter;
    private VideoFilterView filterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoFilterBinding activityVideoFilterBinding = (VideoFilterBinding) DataBindingUtil.bindActivity(this, R.layout.activity_video_filter);
        FilterDataSource mFilterDataSource = new FilterDataSource(this);
        pageNameHolder = new TitleBarViewModel(this);
        categoryFilter = new FilterRequester(mFilterDataSource);
        activityVideoFilterBinding.setTitleViewModel(pageNameHolder);
        activityVideoFilterBinding.setFilterRequester(categoryFilter);
        filterPresenter = new VideoFilterView(activityVideoFilterBinding.getRoot());
        // The view and the binding hold the same requester, so tags requested below reach both.
        filterPresenter.setRequester(categoryFilter);
        Intent intent = getIntent();
        // With no intent, the view keeps its defaults and no tags are requested.
        if (intent != null) {
            pageNameHolder.setTitle(intent.getStringExtra("page_name"));
            // recommendType defaults to 0 and is always passed on, unlike the other extras.
            int recommendType = intent.getIntExtra("recommendType", 0);
            LogUtils.log("VideoFilterActivity", "[onCreate] recommendType=>" + recommendType);
            filterPresenter.setRecommendType(recommendType);
            String selectedTagId = intent.getStringExtra("page_id");
            // A missing or empty page_id leaves the selected tag unset.
            if (!TextUtils.isEmpty(selectedTagId)) {
                filterPresenter.setSelectedTagId(selectedTagId);
            }
            // A missing page_category_id yields the default -1, which skips both setting the
            // category and requesting tags.
            int categoryId = intent.getIntExtra("page_category_id", -1);
            if (categoryId != -1) {
                filterPresenter.setCategoryId(categoryId);
                categoryFilter.requestTags(categoryId);
            }
        }
    }

    /**
     * Unregisters the view after the base finish; this happens only when finish is called.
     */
    @Override
    public void finish() {
        super.finish();
        filterPresenter.unregister();
    }
}
