/*
 * Holds one song's id, category name, artist, MP3 URL, small image, MP3 name and duration as
 * strings. These are set only through the constructors and read through getters. The longer
 * constructor also sets a favourite id, and objects built with the shorter one return null from
 * getFavouriteid.
 */
package com.bravora.musicbyte.model;

public class ItemSong {

    private String id;
    private String categoryName;
    private String favouriteid;
    private String artist;
    private String mp3Url;
    private String imagesmall;
    private String mp3Name;
    private String duration;

    /**
     * All parameters are positional strings, so swapping two arguments still compiles but stores
     * the wrong data.
     */
    public ItemSong(String id, String catId, String catName, String artist, String mp3Url, String imageBig,
                    String imagesmall, String mp3Name, String duration, String description) {
        this.id = id;
        this.categoryName = catName;
        this.artist = artist;
        this.mp3Url = mp3Url;
        this.imagesmall = imagesmall;
        this.mp3Name = mp3Name;
        this.duration = duration;
    }

    public ItemSong(String id, String catId, String favouriteid, String catName, String catImage, String artist,
                    String mp3Url, String imageBig, String imagesmall, String mp3Name, String duration,
                    String description) {
        // Delegates so that both constructors share one assignment path, then sets the favourite
        // id afterwards.
        this(id, catId, catName, artist, mp3Url, imageBig, imagesmall, mp3Name, duration, description);
        this.favouriteid = favouriteid;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFavouriteid() {
        return favouriteid;
    }

    public String getArtist() {
        return artist;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public String getImagesmall() {
        return imagesmall;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public String getDuration() {
        return duration;
    }

}
