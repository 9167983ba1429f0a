/*
 * Holds one genre entry that Gson reads from JSON and Realm stores, with its id, title, detail
 * text and image reference kept as Strings. The genre id is the Realm primary key. Saving a second
 * entry with the same id through copyToRealmOrUpdate replaces the first, while copyToRealm throws
 * instead.
 */
package com.bravora.musicbyte.model.genre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GenerList extends RealmObject {

    @SerializedName("generId")
    @Expose
    @PrimaryKey
    private String generId;

    @SerializedName("generTitle")
    @Expose
    private String generTitle;

    @SerializedName("generDetail")
    @Expose
    private String generDetail;

    @SerializedName("generImage")
    @Expose
    private String generImage;

    public GenerList() {
    }

    public GenerList(String generId, String generTitle, String generDetail, String generImage) {
        this.generId = generId;
        this.generTitle = generTitle;
        this.generDetail = generDetail;
        this.generImage = generImage;
    }

    public String getGenerId() {
        return generId;
    }

    /**
     * Realm rejects a change of the primary key on a managed object, so this setter is only usable
     * on objects that have not been saved yet.
     */
    public void setGenerId(String generId) {
        this.generId = generId;
    }

    public String getGenerTitle() {
        return generTitle;
    }

    public void setGenerTitle(String generTitle) {
        this.generTitle = generTitle;
    }

    public String getGenerDetail() {
        return generDetail;
    }

    public void setGenerDetail(String generDetail) {
        this.generDetail = generDetail;
    }

    public String getGenerImage() {
        return generImage;
    }

    public void setGenerImage(String generImage) {
        this.generImage = generImage;
    }

}
