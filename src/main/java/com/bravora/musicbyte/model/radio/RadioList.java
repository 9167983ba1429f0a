/*
 * Radio station record that serves both as a Gson model and as a Realm object that can be stored
 * locally. Its JSON keys radioId, radioTitle, radioUrl and radioImage match the field names one to
 * one. It has no primary key, so Realm can store several rows with the same radioId.
 */
package com.bravora.musicbyte.model.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RadioList extends RealmObject {

    @SerializedName("radioId")
    @Expose
    private String radioId;
    @SerializedName("radioTitle")
    @Expose
    private String radioTitle;
    @SerializedName("radioUrl")
    @Expose
    private String radioUrl;
    @SerializedName("radioImage")
    @Expose
    private String radioImage;

    /**
     * Empty constructor required by Realm; Gson can also use it when parsing.
     */
    public RadioList() {

    }

    /**
     * The parameter RadioId is stored in radioId. All four values are kept exactly as given, nulls
     * included.
     */
    public RadioList(String RadioId, String radioTitle, String radioUrl, String radioImage) {
        this.radioId = RadioId;
        this.radioTitle = radioTitle;
        this.radioUrl = radioUrl;
        this.radioImage = radioImage;
    }


    public String getRadioId() {
        return radioId;
    }

    public void setRadioId(String RadioId) {
        this.radioId = RadioId;
    }

    public String getRadioTitle() {
        return radioTitle;
    }

    public void setRadioTitle(String radioTitle) {
        this.radioTitle = radioTitle;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }

    public String getRadioImage() {
        return radioImage;
    }

    public void setRadioImage(String radioImage) {
        this.radioImage = radioImage;
    }

}
