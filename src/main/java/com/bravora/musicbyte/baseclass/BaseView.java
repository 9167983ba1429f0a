/*
 * Contract a screen implements for shared request parameters, connectivity checks, failure
 * messages and progress dialogs.
 */
package com.bravora.musicbyte.baseclass;

import android.app.Activity;

import java.util.Map;

public interface BaseView<T> {

    Map<String, String> getDefaultParameter();

    void onFailure(String message);

    boolean hasInternet();

    Activity getActivity();

    void showProgressDialog(boolean show);

}
