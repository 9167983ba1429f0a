/*
 * Shows a tapped banner's page in a WebView. It reads the title and URL from the static banner
 * model in HomeFragment, so that model must be set before this activity starts. The close icon and
 * the back key both just finish the screen.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.BaseActivity;
import com.bravora.musicbyte.fragment.HomeFragment;

public class WebBannerActivity extends BaseActivity {

    //region WebBannerActivity variables
    @BindView(R.id.appTvTitle)
    AppCompatTextView appTvTitle;
    @BindView(R.id.appIvDrawerMenu)
    AppCompatImageView appIvDrawerMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wbBanner)
    WebView wbBanner;
    //endregion WebBannerActivity variables

    //region WebBannerActivity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_banner);
        bindViews();

        appTvTitle.setText(HomeFragment.modelBannerList.getSongTitle());
        // JavaScript is turned on before loadUrl so scripts run on the first load.
        wbBanner.getSettings().setJavaScriptEnabled(true);
        wbBanner.loadUrl(HomeFragment.modelBannerList.getSongUrl());
    }
    //endregion WebBannerActivity lifecycle

    //region WebBannerActivity button click listener
    @OnClick(R.id.appIvDrawerMenu)
    public void onViewClicked() {
        finish();
    }
    //endregion WebBannerActivity button click listener

    @Override
    public void onBackPressed() {
        finish();
    }
}
