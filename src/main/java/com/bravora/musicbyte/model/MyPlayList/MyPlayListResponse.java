/*
 * Gson model of the playlist reply: a numeric code, and a folderList that stays null if the JSON
 * lacks that key.
 */
package com.bravora.musicbyte.model.MyPlayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPlayListResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("folderList")
    @Expose
    private List<FolderList> folderList = null;

    public int getCode() {
        return code;
    }

    public List<FolderList> getFolderList() {
        return folderList;
    }

}
