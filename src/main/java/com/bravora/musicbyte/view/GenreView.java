/*
 * Adds to BaseView one callback receiving a GenreResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.genre.GenreResponse;

public interface GenreView extends BaseView {

    void apiCallGetGenre(GenreResponse genreResponse);
}
