/*
 * Stores a user's folder, with its sub id, name and owning user id, as a Realm record that Gson
 * fills from JSON keys of the same names.
 */
package com.bravora.musicbyte.model.addfolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Result extends RealmObject {
    /**
     * Primary key: Realm keeps one row per subId, so a plain insert of a second object with the
     * same subId fails, while an insert-or-update replaces the stored row.
     */
    @SerializedName("subId")
    @Expose
    @PrimaryKey
    private String subId;
    @SerializedName("folderName")
    @Expose
    private String folderName;

    @SerializedName("userId")
    @Expose
    private String userId ;


    public Result() {
    }

    public Result(String subId, String folderName, String userId) {
        this.subId = subId;
        this.folderName = folderName;
        this.userId = userId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
