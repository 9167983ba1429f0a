/*
 * Adds to BaseView one callback receiving a RadioResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.radio.RadioResponse;

public interface RadioView extends BaseView {

    void apiCallGetRadio(RadioResponse radioResponse);
}
