/*
 * One slider item parsed by Gson, with id, title and image strings mapped from keys of the same
 * names. SliderResponse holds a list of these items.
 */
package com.bravora.musicbyte.model.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sliderTitle")
    @Expose
    private String sliderTitle;
    @SerializedName("sliderImage")
    @Expose
    private String sliderImage;

    public String getSliderTitle() {
        return sliderTitle;
    }

    public String getSliderImage() {
        return sliderImage;
    }

}
