/*
 * Gson model of one artist's songs, read from the artistDetail key. The list is null if that key
 * is missing.
 */
package com.bravora.musicbyte.model.artist.artistbysong;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistBySongResponse {

    @SerializedName("artistDetail")
    @Expose
    private List<ModelArtistBySong> artistDetail = null;

    public List<ModelArtistBySong> getArtistDetail() {
        return artistDetail;
    }

}
