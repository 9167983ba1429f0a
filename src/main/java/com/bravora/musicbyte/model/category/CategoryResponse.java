/*
 * Gson model wrapping the category list from the categorylist key, which is null when absent.
 */
package com.bravora.musicbyte.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("categorylist")
    @Expose
    private List<ModelCategory> categorylist = null;

    public List<ModelCategory> getCategorylist() {
        return categorylist;
    }

}
