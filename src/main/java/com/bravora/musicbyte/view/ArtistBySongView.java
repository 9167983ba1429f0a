/*
 * Adds to BaseView one callback that receives an ArtistBySongResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.artist.artistbysong.ArtistBySongResponse;

public interface ArtistBySongView extends BaseView {

    void apiCallGetArtistBySong(ArtistBySongResponse artistBySongResponse);
}
