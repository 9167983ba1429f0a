/*
 * Adds to BaseView one callback receiving a BannerResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.banner.BannerResponse;

public interface HomeView extends BaseView {

    void callBannerList(BannerResponse bannerResponse);
}
