/*
 * Adds to BaseView one callback receiving a SliderResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.slider.SliderResponse;

public interface SliderView extends BaseView {

    void apiCallGetSlider(SliderResponse sliderResponse);
}
