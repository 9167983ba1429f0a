/*
 * Holds one folder's id and name as a Realm-stored record that Gson can also fill from the JSON
 * keys "folderId" and "folderName". No field is a primary key, so Realm allows several rows with
 * the same folderId.
 */
package com.bravora.musicbyte.model.MyPlayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FolderList extends RealmObject {
    @SerializedName("folderId")
    @Expose
    private String folderId;
    @SerializedName("folderName")
    @Expose
    private String folderName;

    public FolderList() {
    }

    public FolderList(String folderId, String folderName) {
        this.folderId = folderId;
        this.folderName = folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

}
