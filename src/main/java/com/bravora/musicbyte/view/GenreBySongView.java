/*
 * Adds to BaseView one callback that receives a GenreBySongResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.genre.genrebysong.GenreBySongResponse;

public interface GenreBySongView extends BaseView {

    void apiCallGetGenreBySong(GenreBySongResponse genreBySongResponse);
}
