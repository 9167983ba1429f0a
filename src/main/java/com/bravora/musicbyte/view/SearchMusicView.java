/*
 * Adds to BaseView one callback receiving a SearchResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.search.SearchResponse;

public interface SearchMusicView extends BaseView {

    void callSearchResponse(SearchResponse searchResponse);
}
