/*
 * Gson model whose only data is the song list under the JSON key "ONLINE_MP3". The list is null,
 * not empty, until it is parsed or set.
 */
package com.bravora.musicbyte.model.latest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestResponse {

    @SerializedName("ONLINE_MP3")
    @Expose
    private List<ModelSongList> songlist = null;

    public List<ModelSongList> getSonglist() {
        return songlist;
    }

    public void setSonglist(List<ModelSongList> songlist) {
        this.songlist = songlist;
    }

}
