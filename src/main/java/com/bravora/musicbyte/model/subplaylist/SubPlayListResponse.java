/*
 * Gson target for the sub-playlist call used by MusicPresenter and MyPlayListBySongPresenter. It
 * holds a code and the "subplaylistId" array of SubPlaylistId items, the same type DBQuery looks
 * up by folderid.
 */
package com.bravora.musicbyte.model.subplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubPlayListResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("subplaylistId")
    @Expose
    private List<SubPlaylistId> subplaylistId = null;

    public int getCode() {
        return code;
    }

    public List<SubPlaylistId> getSubplaylistId() {
        return subplaylistId;
    }

}
