/*
 * Models one banner entry, a smaller set of the same song fields: id, title, song URL, image and
 * description. Gson fills it from the JSON keys named in @SerializedName, and Realm stores it as a
 * row keyed by id.
 */
package com.bravora.musicbyte.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelBannerList extends RealmObject {
    /**
     * Primary key, unique per banner row, so saving a banner whose id already exists with
     * copyToRealmOrUpdate replaces the old row rather than adding a second one.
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

    /**
     * Realm needs this public no-argument constructor to build instances from stored rows.
     */
    public ModelBannerList() {
    }

    /**
     * All five values are Strings in field order, so a swapped argument still compiles but lands
     * in the wrong field.
     */
    public ModelBannerList(String id, String songTitle, String songUrl, String mp3Image, String albumDescription) {
        this.id = id;
        this.songTitle = songTitle;
        this.songUrl = songUrl;
        this.mp3Image = mp3Image;
        this.albumDescription = albumDescription;
    }

    public String getId() {
        return id;
    }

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


}
