/*
 * Keeps the token in the app's Preference store: every call fetches the Preference instance for
 * the held context and reads or writes the device token there.
 */
package com.bravora.musicbyte.connection;

import android.content.Context;

import com.bravora.musicbyte.utils.Preference;

public class TokenManagerImpl implements TokenManager {
    private Context context;

    public TokenManagerImpl(Context context) {
        this.context = context;
    }


    @Override
    public String getToken() {
        return Preference.preferenceInstance(context).getDeviceToken();
    }

    @Override
    public boolean hasToken() {
        return Preference.preferenceInstance(context).isToken();
    }

    @Override
    public void clearToken() {
        // Clearing writes an empty string rather than removing the entry.
        Preference.preferenceInstance(context).setDeviceToken("");
    }

    @Override
    public synchronized void refreshToken() {

    }

}
