/*
 * Carries one album-slider entry read from JSON by Gson: the slider title, image path and
 * description, plus the album's thumbnail, track URL, duration and status. It is a plain object,
 * not a Realm record, so it lives only in memory and is reached through the list in
 * AlbumSliderResponse.
 */
package com.bravora.musicbyte.model.albumslider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumDetail {

    /**
     * Snake_case JSON keys such as "album_thumbnail" map onto camelCase fields through
     * SerializedName, so the Java field names can change but the annotation strings must match the
     * server's keys.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("album_thumbnail")
    @Expose
    private String albumThumbnail;
    @SerializedName("mp3_url")
    @Expose
    private String mp3Url;
    /**
     * Duration and status stay as the strings sent in the JSON, so any numeric use needs the
     * caller to parse them.
     */
    @SerializedName("song_duration")
    @Expose
    private String songDuration;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("slider_title")
    @Expose
    private String sliderTitle;
    @SerializedName("album_description")
    @Expose
    private String albumDescription;
    @SerializedName("slider_imagepath")
    @Expose
    private String sliderImagepath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumThumbnail() {
        return albumThumbnail;
    }

    public void setAlbumThumbnail(String albumThumbnail) {
        this.albumThumbnail = albumThumbnail;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(String songDuration) {
        this.songDuration = songDuration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSliderTitle() {
        return sliderTitle;
    }

    public void setSliderTitle(String sliderTitle) {
        this.sliderTitle = sliderTitle;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public String getSliderImagepath() {
        return sliderImagepath;
    }

    public void setSliderImagepath(String sliderImagepath) {
        this.sliderImagepath = sliderImagepath;
    }

}
