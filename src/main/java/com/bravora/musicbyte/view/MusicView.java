/*
 * Adds to BaseView four callbacks: a folder-add response, a sub-playlist response, and two that
 * both take the generic Response for folder and song deletion.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.Response;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;

public interface MusicView extends BaseView {

    void callFolderAdd(AddToFolderResponse addToFolderResponse);

    void callPostSubPlayList(SubPlayListResponse subPlayListResponse);

    void callDeleteFolder(Response response);

    void callDeleteSong(Response response);
}
