/*
 * Wraps one private SharedPreferences file in a process-wide singleton that stores login state,
 * tokens, user details, purchase status and an ad counter. The first Context passed to
 * preferenceInstance builds the instance, and later contexts are ignored until clearAllPrefs wipes
 * the file and drops the instance. Each getter returns a fixed default for a missing key. Each
 * setter writes one key with apply(), so the new value can be read at once while the disk write
 * happens asynchronously.
 */
package com.bravora.musicbyte.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.musicbyte.constant.AppConstant;

public class Preference implements AppConstant {

    /**
     * Null until the first preferenceInstance call, and again after clearAllPrefs.
     */
    private static Preference preference;
    private Context mContext;
    private SharedPreferences sharedPreferences;
    /**
     * Every instance opens this same file name; changing it would leave previously saved values
     * behind in the old file.
     */
    private static final String SP_NAME = "bravora_lagukita";

    private Preference(Context mContext) {
        this.mContext = mContext;
        sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance lazily on first use, so the context argument matters only on that call.
     */
    public static Preference preferenceInstance(Context mContext) {
        if (preference == null) {
            preference = new Preference(mContext);
        }
        return preference;
    }
    private static void removeInstance() {
        preference = null;
    }

    /**
     * Clears every key, then drops the singleton so that the next preferenceInstance call creates
     * a fresh one bound to the context it is given.
     */
    public void clearAllPrefs() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        removeInstance();
    }

    /**
     * Returns false when the flag was never stored, which makes the splash presenter send the user
     * to the slide screens.
     */
    public boolean isLogin() {
        return sharedPreferences.getBoolean("is_login", false);
    }

    public void setIsToken(boolean isToken) {
        sharedPreferences.edit().putBoolean("is_token", isToken).apply();
    }

    public boolean isToken() {
        return sharedPreferences.getBoolean("is_token", false);
    }

    public void setIsLogin(boolean islogin) {
        sharedPreferences.edit().putBoolean("is_login", islogin).apply();
    }

    public String getDeviceToken() {
        return sharedPreferences.getString("device_token", "");
    }

    public void setDeviceToken(String deviceToken) {
        sharedPreferences.edit().putString("device_token", deviceToken).apply();
    }

    public String getAuthToken() {
        return sharedPreferences.getString("auth_token", "");
    }

    public void setAuthToken(String authToken) {
        sharedPreferences.edit().putString("auth_token", authToken).apply();
    }

    public String getDeviceId() {
        return sharedPreferences.getString("device_id", "");
    }

    public void setDeviceId(String deviceId) {
        sharedPreferences.edit().putString("device_id", deviceId).apply();
    }

    public String getUserId() {
        return sharedPreferences.getString("user_id", "");
    }

    public void setUserId(String userId) {
        sharedPreferences.edit().putString("user_id", userId).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString("name", "");
    }

    public void setUserName(String userName) {
        sharedPreferences.edit().putString("name", userName).apply();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        sharedPreferences.edit().putString("email", email).apply();
    }


    public String getProfilePicture() {
        return sharedPreferences.getString("profile_picture", "");
    }

    public void setProfilePicture(String profilePicture) {
        sharedPreferences.edit().putString("profile_picture", profilePicture).apply();
    }

    /**
     * Returns 0 when no status was stored.
     */
    public int getInApp() {
        return sharedPreferences.getInt("in_app", 0);
    }

    public void setInApp(int status) {
        sharedPreferences.edit().putInt("in_app", status).apply();
    }

    public String getProEndDate() {
        return sharedPreferences.getString("pro_end_date", "");
    }

    public void setProEndDate(String endDate) {
        sharedPreferences.edit().putString("pro_end_date", endDate).apply();
    }

    /**
     * Unlike the in-app status, this defaults to 1, not 0, when no value was stored.
     */
    public int adCount() {
        return sharedPreferences.getInt("ad_count", 1);
    }

    public void setadCount(int adCount) {
        sharedPreferences.edit().putInt("ad_count", adCount).apply();
    }

}
