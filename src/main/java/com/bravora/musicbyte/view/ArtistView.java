/*
 * Adds to BaseView one callback receiving an ArtistResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.artist.ArtistResponse;

public interface ArtistView extends BaseView {

    void apiCallGetArtist(ArtistResponse artistResponse);
}
