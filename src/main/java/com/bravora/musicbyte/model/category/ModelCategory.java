/*
 * Holds one category record that Gson fills from the JSON keys cId, categoryName and
 * categoryImage, and that Realm can store as a table row. It has no primary key, so saving the
 * same record twice gives two rows.
 */
package com.bravora.musicbyte.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ModelCategory extends RealmObject {

    @SerializedName("cId")
    @Expose
    private String cid;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("categoryImage")
    @Expose
    private String categoryImage;

    public ModelCategory(String cid, String categoryName, String categoryImage) {
        this.cid = cid;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    /**
     * Realm needs this public no-argument constructor to create managed instances and query
     * results.
     */
    public ModelCategory() {
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

}
