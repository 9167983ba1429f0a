/*
 * Gson model of the songs in one category, read from the categorybysonglist key; the list is null
 * if that key is absent.
 */
package com.bravora.musicbyte.model.categorybysong;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryBySongResponse {

    @SerializedName("categorybysonglist")
    @Expose
    private List<ModelCategoryBySong> categorybysonglist = null;

    public List<ModelCategoryBySong> getCategorybysonglist() {
        return categorybysonglist;
    }

}
