/*
 * Models one album slider entry that Gson fills from JSON, matching the key in each
 * @SerializedName, and that Realm stores as a row keyed by id. All ten fields are plain Strings
 * with no parsing or checks, so values such as durations or status keep whatever text the JSON
 * carried. Every field has @Expose, so a Gson built to skip unexposed fields still maps all of
 * them.
 */
package com.bravora.musicbyte.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelAlbumSlider extends RealmObject {

    /**
     * Primary key: ids are unique among stored ModelAlbumSlider rows, so copyToRealmOrUpdate with
     * an existing id overwrites that row, while copyToRealm throws.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String id;
    @SerializedName("songTitle")
    @Expose
    private String songTitle;
    @SerializedName("songUrl")
    @Expose
    private String songUrl;
    @SerializedName("mp3Image")
    @Expose
    private String mp3Image;
    @SerializedName("albumDescription")
    @Expose
    private String albumDescription;
    @SerializedName("mp3Url")
    @Expose
    private String mp3Url;
    /**
     * Kept as text rather than a number, so any format the server sends, such as "3:45", reaches
     * callers unchanged and must be parsed by them.
     */
    @SerializedName("songDuration")
    @Expose
    private String songDuration;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sliderTitle")
    @Expose
    private String sliderTitle;
    @SerializedName("albumImage")
    @Expose
    private String albumImage;

    /**
     * Realm needs this public no-argument constructor to create proxy instances when it reads
     * rows, and Gson can also use it when building objects from JSON.
     */
    public ModelAlbumSlider() {
    }

    /**
     * Arguments follow the field order, so swapping two adjacent Strings compiles but stores each
     * value in the wrong field. The result stays unmanaged until it is copied into a Realm.
     */
    public ModelAlbumSlider(String id, String songTitle, String songUrl, String mp3Image, String albumDescription, String mp3Url, String songDuration, String status, String sliderTitle, String albumImage) {
        this.id = id;
        this.songTitle = songTitle;
        this.songUrl = songUrl;
        this.mp3Image = mp3Image;
        this.albumDescription = albumDescription;
        this.mp3Url = mp3Url;
        this.songDuration = songDuration;
        this.status = status;
        this.sliderTitle = sliderTitle;
        this.albumImage = albumImage;
    }

    public String getId() {
        return id;
    }

    /**
     * On a managed object Realm refuses to change the primary key and throws, so set the id only
     * before the object is first copied into Realm.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getMp3Image() {
        return mp3Image;
    }

    public void setMp3Image(String mp3Image) {
        this.mp3Image = mp3Image;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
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

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

}
