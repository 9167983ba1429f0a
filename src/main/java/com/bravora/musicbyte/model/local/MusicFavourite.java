/*
 * Realm-persisted song record holding an id, title, stream URL, duration, singer name, image and
 * an integer status. Objects are built with one of the two full constructors and saved through
 * Realm, which keys each row by favouriteid. Plain getters and setters read and change the fields.
 */
package com.bravora.musicbyte.model.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MusicFavourite extends RealmObject {

    /**
     * Realm primary key, so each stored object needs a distinct value. Inserting a second object
     * with the same key through copyToRealm fails, while copyToRealmOrUpdate replaces the existing
     * row.
     */
    @PrimaryKey
    String favouriteid;
    String id;
    String title;
    String mp3url;
    String duration;
    String singername;
    /**
     * Primitive int, so it holds 0 unless a constructor or setter assigns it.
     */
    int favouritestatus;
    String image;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public MusicFavourite() {

    }

    /**
     * Does not assign favouritestatus, so objects built here keep the default 0; use the other
     * constructor to store a status.
     */
    public MusicFavourite(String favouriteid, String id, String folderid, String title, String mp3url, String duration, String singername,String image) {
        this.favouriteid = favouriteid;
        this.id = id;
        this.title = title;
        this.mp3url = mp3url;
        this.duration = duration;
        this.singername = singername;
        this.image = image;
    }
    public MusicFavourite(String favouriteid, String id, String title, String mp3url, String duration, String singername,int favouritestatus,String image) {
        this.favouriteid = favouriteid;
        this.id = id;
        this.title = title;
        this.mp3url = mp3url;
        this.duration = duration;
        this.singername = singername;
        this.favouritestatus=favouritestatus;
        this.image = image;
    }

    public String getFavouriteid() {
        return favouriteid;
    }

    public void setFavouriteid(String favouriteid) {
        this.favouriteid = favouriteid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMp3url() {
        return mp3url;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSingername() {
        return singername;
    }

    public void setSingername(String singername) {
        this.singername = singername;
    }

    public int getFavouritestatus() {
        return favouritestatus;
    }

    public void setFavouritestatus(int favouritestatus) {
        this.favouritestatus = favouritestatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
