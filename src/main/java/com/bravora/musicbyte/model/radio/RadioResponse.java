/*
 * Gson target holding the "radioList" array as RadioList items; getRadioList returns null if the
 * JSON lacks that key.
 */
package com.bravora.musicbyte.model.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioResponse {

    @SerializedName("radioList")
    @Expose
    private List<RadioList> radioList = null;

    public List<RadioList> getRadioList() {
        return radioList;
    }

}
