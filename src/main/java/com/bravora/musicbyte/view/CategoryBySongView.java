/*
 * Adds to BaseView one callback that receives a CategoryBySongResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.categorybysong.CategoryBySongResponse;

public interface CategoryBySongView extends BaseView {

    void apiCallGetCategoryBySong(CategoryBySongResponse categoryBySongResponse);
}
