/*
 * Gson target for the genre-by-song reply: the "generDetail" array becomes ModelGenereBySong rows,
 * and the getter returns null when that key is missing.
 */
package com.bravora.musicbyte.model.genre.genrebysong;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreBySongResponse {

    @SerializedName("generDetail")
    @Expose
    private List<ModelGenereBySong> generDetail = null;

    public List<ModelGenereBySong> getGenerDetail() {
        return generDetail;
    }

}
