/*
 * Declares no methods of its own beyond those inherited from BaseView.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;

public interface SplashScreenView extends BaseView {
}
