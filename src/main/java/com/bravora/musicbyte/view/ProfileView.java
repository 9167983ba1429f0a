/*
 * Adds to BaseView one callback receiving a ProfileResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.profile.ProfileResponse;

public interface ProfileView extends BaseView {

    void callProfileResponse(ProfileResponse profileResponse);
}
