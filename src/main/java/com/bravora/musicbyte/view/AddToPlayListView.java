/*
 * Adds to BaseView three callbacks, taking a folder-add response, an add-to-playlist response and
 * a playlist-list response.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addtoplaylist.AddToPlayListResponse;

public interface AddToPlayListView extends BaseView {

    void callFolderAdd(AddToFolderResponse addToFolderResponse);

    void callAddToPlayList(AddToPlayListResponse addToPlayListResponse);

    void apiCallGetMyPlayList(MyPlayListResponse myPlayListResponse);
}
