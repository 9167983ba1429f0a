/*
 * Adds to BaseView one callback that receives a SubPlayListResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;

public interface MyPlayListBySongView extends BaseView {

    void apiCallGetMyPlayListBySong(SubPlayListResponse subPlayListResponse);
}
