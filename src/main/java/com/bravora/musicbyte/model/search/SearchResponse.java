/*
 * Search reply parsed by Gson: an integer code plus the "searchSong" array of SearchSong results.
 * The list stays null when the key is absent, so check it before iterating.
 */
package com.bravora.musicbyte.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("searchSong")
    @Expose
    private List<SearchSong> searchSong = null;

    public int getCode() {
        return code;
    }

    public List<SearchSong> getSearchSong() {
        return searchSong;
    }

}
