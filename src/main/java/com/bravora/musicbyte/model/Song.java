/*
 * Read-only record of one device audio file built by SongList: title, artist, file path and
 * duration, which MediaStore gives in milliseconds.
 */
package com.bravora.musicbyte.model;

public class Song {

    private String title;
    private String artist;
    private String filePath;
    private long duration;

    public Song(String title, String artist, String filePath, long duration) {
        this.title = title;
        this.artist = artist;
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }

}
