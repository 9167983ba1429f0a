/*
 * Top-level Gson target for the album-slider reply, pairing the shared Response block with the
 * list of AlbumDetail entries.
 */
package com.bravora.musicbyte.model.albumslider;

import com.bravora.musicbyte.model.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumSliderResponse {

    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Stays null when the JSON has no "album_detail" key, so callers check for null before
     * iterating.
     */
    @SerializedName("album_detail")
    @Expose
    private List<AlbumDetail> albumDetail = null;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public List<AlbumDetail> getAlbumDetail() {
        return albumDetail;
    }

    public void setAlbumDetail(List<AlbumDetail> albumDetail) {
        this.albumDetail = albumDetail;
    }

}
