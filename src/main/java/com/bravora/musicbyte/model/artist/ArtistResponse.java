/*
 * Gson model holding the artist list, which is null when the reply has no artistList key.
 */
package com.bravora.musicbyte.model.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistResponse {

    @SerializedName("artistList")
    @Expose
    private List<ModelArtist> artistList = null;

    public List<ModelArtist> getArtistList() {
        return artistList;
    }

}
