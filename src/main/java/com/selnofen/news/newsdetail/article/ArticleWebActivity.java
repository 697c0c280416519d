/*
 * Screen that shows one article, chosen by the content id in the launch intent. onCreate inflates
 * the data-bound layout and gives the binding a new ArticleViewModel. Only when the id is
 * non-empty does it go on to prepare the view model's views and ask it to fetch the article; an
 * empty or missing id finishes the activity at once. The dialog click and activity-result hooks
 * add nothing beyond the superclass call.
 */
package com.selnofen.news.newsdetail.article;

import com.selnofen.base.activity.BaseFragmentActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.seltara.crhtv.R;

import unnamed.ArticleViewModel;
import unnamed.ArticleWebBinding;
import unnamed.DataBindingUtil;

public class ArticleWebActivity extends BaseFragmentActivity implements DialogInterface.OnClickListener {

    private ArticleWebBinding binding;
    private ArticleViewModel presenter;
    private String contentId;

    /****************************************************************************
     * Activity Lifecycle
     *****************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.article_web_activity, null, false);
        presenter = new ArticleViewModel(this);
        binding.setViewModel(presenter);
        // The content view is set before the id check, so the layout is attached even on the path
        // that finishes at once.
        setContentView(binding.getRoot());

        // get Intent
        Intent intent = getIntent();
        // 文章详情
        contentId = intent.getStringExtra("detail_content_id");
        if (TextUtils.isEmpty(contentId)) {
            Log.e("ArticleWebActivity", "initData(). mContentId is empty. finish");
            finish();
            // Returning here keeps initViews and loadContent from running without an id.
            return;
        }
        initViews();
        loadContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /****************************************************************************
     * Layout
     *****************************************************************************/

    private void initViews() {
        // This runs before requestData, so the view model begins in its empty or network-error
        // state.
        presenter.showEmptyOrNetworkError();
        // The root view is passed only after the empty view is filled, so the presenter is
        // initialised before it has a view to work with.
        presenter.initPhotoView(findViewById(R.id.article_web_root));
        initExtras();
    }

    private void initExtras() {

    }

    private void loadContent() {
        // Uses the id checked in onCreate, so it is never empty here.
        presenter.requestData(contentId);
    }


    /****************************************************************************
     * Dialog
     *****************************************************************************/

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /****************************************************************************
     * Activity Result Callback
     *****************************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
