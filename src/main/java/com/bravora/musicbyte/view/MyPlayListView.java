/*
 * Adds to BaseView one callback that receives a MyPlayListResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;

public interface MyPlayListView extends BaseView {

    void apiCallGetMyPlayList(MyPlayListResponse myPlayListResponse);
}
