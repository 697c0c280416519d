package com.selnofen.news.newsdetail.article;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.seltara.crhtv.R;

import unnamed.ArticlePresenter;
import unnamed.ArticleWebBinding;
import unnamed.DataBindingUtil;

public class ArticleWebActivity extends Activity implements DialogInterface.OnClickListener {

    private ArticleWebBinding binding;
    private ArticlePresenter presenter;
    private String contentId;

    /****************************************************************************
     * Activity Lifecycle
     *****************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated with no parent and not attached; it is added to the window only
        // through setContentView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.article_web_activity, null, false);
        presenter = new ArticlePresenter(this);
        // The view model has to be bound before the root view is shown so the layout reads
        // presenter state from the first draw.
        binding.setViewModel(presenter);
        setContentView(binding.getRoot());

        // get Intent
        Intent intent = getIntent();
        // 文章详情
        contentId = intent.getStringExtra("detail_content_id");
        // Finishing here does not return, so initViews and loadContent still run with the empty
        // id.
        if (TextUtils.isEmpty(contentId)) {
            Log.e("ArticleWebActivity", "initData(). mContentId is empty. finish");
            finish();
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
        presenter.onInit();
        // The root view is passed only after onInit, so the presenter is initialised before it has
        // a view to work with.
        presenter.setRootView(findViewById(R.id.article_web_root));
        initExtras();
    }

    private void initExtras() {

    }

    private void loadContent() {
        // Loading uses the contentId from the intent, which may be empty if the activity is
        // already finishing.
        presenter.loadContent(contentId);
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
