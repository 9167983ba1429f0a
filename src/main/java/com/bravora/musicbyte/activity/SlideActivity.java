/*
 * Introduction screen that asks its presenter for slider data as soon as it opens. It fills a
 * ViewPager from the result through the SliderView callbacks. The start button moves on to the
 * login screen.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.adapter.AppIntroductionAdapter;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.model.slider.SliderResponse;
import com.bravora.musicbyte.presenter.SliderPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.view.SliderView;

public class SlideActivity extends SimpleMVPActivity<SliderPresenter, SliderView> implements SliderView {

    //region SlideActivity variables
    @BindView(R.id.vpAppIntro)
    ViewPager vpAppIntro;
    @BindView(R.id.appBtnStart)
    AppCompatButton appBtnStart;
    //endregion SlideActivity variables

    //region SlideActivity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_introduction);
        // Views are bound before the API call because the response callback writes into
        // vpAppIntro.
        bindViews();
        getPresenter().callApiGetSlider();
    }
    //endregion SlideActivity lifecycle

    //region SlideActivity set view, Api call pass
    @Override
    @NonNull
    public SliderPresenter createPresenter() {
        return new SliderPresenter();
    }

    @Override
    @NonNull
    public SliderView attachView() {
        return this;
    }

    @Override
    public void onFailure(String appErrorMessage) {
        AppUtils.showToast(this, "" + appErrorMessage);
    }

    @Override
    public void apiCallGetSlider(SliderResponse body) {
        // For any code other than 200 no adapter is set, and the pager stays empty.
        if (body.getCode() == 200) {
            AppIntroductionAdapter appIntroductionAdapter = new AppIntroductionAdapter(this, body.getSliderList());
            vpAppIntro.setAdapter(appIntroductionAdapter);
        }
    }
    //endregion SlideActivity set view, Api call pass

    //region SlideActivity button click listener
    @OnClick(R.id.appBtnStart)
    public void onViewClicked() {
        // This activity is not finished, so back from login returns to the slides.
        AppUtils.startActivity(getActivity(), LoginActivity.class);
    }
    //endregion SlideActivity button click listener
}
