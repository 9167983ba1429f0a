/*
 * Holds one song within a genre, read from JSON by Gson and stored by Realm. Rows are keyed by
 * uuidgenrebysong rather than by the song id, so one song id can appear in several rows as long as
 * each row has its own uuid, and genreid links a row to its genre. Those two fields have no
 * @Expose, so a Gson instance that excludes unexposed fields leaves them null; the constructors
 * and setters set them.
 */
package com.bravora.musicbyte.model.genre.genrebysong;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelGenereBySong extends RealmObject {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mp3Title")
    @Expose
    private String mp3Title;
    @SerializedName("mp3Url")
    @Expose
    private String mp3Url;
    @SerializedName("mp3Duration")
    @Expose
    private String mp3Duration;
    /**
     * The field named mp3Artist is filled from the JSON key mp3Gener, and getMp3Artist returns
     * that value.
     */
    @SerializedName("mp3Gener")
    @Expose
    private String mp3Artist;
    @SerializedName("mp3Image")
    @Expose
    private String mp3Image;

    @SerializedName("generImage")
    @Expose
    private String generImage;

    /**
     * Realm requires this value to be unique across the table, and it cannot be changed once the
     * object is managed.
     */
    @PrimaryKey
    String uuidgenrebysong;

    String genreid;

    /**
     * Neither constructor sets mp3Image or generImage; those values come from JSON or from the
     * setters.
     */
    public ModelGenereBySong(String uuidgenrebysong, String genreid,String id, String mp3Title, String mp3Url, String mp3Duration, String mp3Artist) {
        this.uuidgenrebysong = uuidgenrebysong;
        this.genreid = genreid;
        this.id = id;
        this.mp3Title = mp3Title;
        this.mp3Url = mp3Url;
        this.mp3Duration = mp3Duration;
        this.mp3Artist = mp3Artist;
    }

    public ModelGenereBySong() {

    }

    /**
     * Works like the constructor above but leaves genreid null.
     */
    public ModelGenereBySong(String uuidgenrebysong, String id, String mp3Title,
                                  String mp3Url, String mp3Duration, String mp3Artist) {

        this.uuidgenrebysong = uuidgenrebysong;
        this.id = id;
        this.mp3Title = mp3Title;
        this.mp3Url = mp3Url;
        this.mp3Duration = mp3Duration;
        this.mp3Artist = mp3Artist;
    }

    public String getUuidgenrebysong() {
        return uuidgenrebysong;
    }

    /**
     * Only valid before the object is saved, because Realm forbids changing the primary key of a
     * managed object.
     */
    public void setUuidgenrebysong(String uuidgenrebysong) {
        this.uuidgenrebysong = uuidgenrebysong;
    }

    public String getGenreid() {
        return genreid;
    }

    public void setGenreid(String genreid) {
        this.genreid = genreid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMp3Title() {
        return mp3Title;
    }

    public void setMp3Title(String mp3Title) {
        this.mp3Title = mp3Title;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getMp3Duration() {
        return mp3Duration;
    }

    public void setMp3Duration(String mp3Duration) {
        this.mp3Duration = mp3Duration;
    }

    public String getMp3Artist() {
        return mp3Artist;
    }

    public void setMp3Artist(String mp3Artist) {
        this.mp3Artist = mp3Artist;
    }

    public String getGenerImage() {
        return generImage;
    }

    public void setGenerImage(String generImage) {
        this.generImage = generImage;
    }

    public String getMp3Image() {
        return mp3Image;
    }

    public void setMp3Image(String mp3Image) {
        this.mp3Image = mp3Image;
    }
}
