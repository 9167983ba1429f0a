/*
 * Keeps one artist's id, name, detail text and image reference as a Realm record, filled either
 * from JSON by Gson under the same key names or through the four-argument constructor.
 */
package com.bravora.musicbyte.model.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelArtist extends RealmObject {
    /**
     * Primary key: each artistId maps to one stored row, so saving the same artist again with an
     * update-style Realm write overwrites its name, detail and image instead of adding a
     * duplicate.
     */
    @SerializedName("artistId")
    @Expose
    @PrimaryKey
    private String artistId;
    @SerializedName("artistName")
    @Expose
    private String artistName;
    @SerializedName("artistDetail")
    @Expose
    private String artistDetail;
    @SerializedName("artistImage")
    @Expose
    private String artistImage;
    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    public ModelArtist() {
    }

    public ModelArtist(String artistId, String artistName, String artistDetail, String artistImage) {
        this.artistId = artistId;
        this.artistName = artistName;
        this.artistDetail = artistDetail;
        this.artistImage = artistImage;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistDetail() {
        return artistDetail;
    }

    public void setArtistDetail(String artistDetail) {
        this.artistDetail = artistDetail;
    }

    public String getArtistImage() {
        return artistImage;
    }

    public void setArtistImage(String artistImage) {
        this.artistImage = artistImage;
    }
}
