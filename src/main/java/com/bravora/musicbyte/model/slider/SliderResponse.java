/*
 * Slider reply: an integer code and the "sliderList" array, read into SliderList items that each
 * give a title and an image. The list is null if the key is missing.
 */
package com.bravora.musicbyte.model.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("sliderList")
    @Expose
    private List<SliderList> sliderList = null;

    public int getCode() {
        return code;
    }

    public List<SliderList> getSliderList() {
        return sliderList;
    }

}
