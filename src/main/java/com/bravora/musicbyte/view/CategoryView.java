/*
 * Adds to BaseView one callback receiving a CategoryResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.category.CategoryResponse;

public interface CategoryView extends BaseView {

    void apiCallGetCategory(CategoryResponse categoryResponse);
}
