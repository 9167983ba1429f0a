/*
 * Gson target for a JSON object whose "generList" array becomes a list of GenerList items, or
 * stays null when that key is absent.
 */
package com.bravora.musicbyte.model.genre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreResponse {

    @SerializedName("generList")
    @Expose
    private List<GenerList> generList = null;

    public List<GenerList> getGenerList() {
        return generList;
    }

}
