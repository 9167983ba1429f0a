/*
 * Gson model of the banner reply: a code plus three lists for sliders, song titles and latest
 * songs.
 */
package com.bravora.musicbyte.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

    /**
     * Gson leaves code at 0 and any list at null when its key is missing, so callers must check
     * each list before use.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("sliderTitle")
    @Expose
    private List<ModelAlbumSlider> sliderTitle = null;
    @SerializedName("songTitle")
    @Expose
    private List<ModelBannerList> songTitle = null;
    @SerializedName("latestSonglist")
    @Expose
    private List<ModelLatestSongList> latestSonglist = null;

    public int getCode() {
        return code;
    }

    public List<ModelAlbumSlider> getSliderTitle() {
        return sliderTitle;
    }

    public List<ModelBannerList> getSongTitle() {
        return songTitle;
    }

    public List<ModelLatestSongList> getLatestSonglist() {
        return latestSonglist;
    }

}
