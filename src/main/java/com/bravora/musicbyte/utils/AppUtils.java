/*
 * Static helpers for screens: short toasts, a network check with or without a toast, one-line
 * activity and service starts, a full-screen ad that shows itself once loaded, and conversions
 * between colon-separated durations, milliseconds and 0–100 progress values.
 */
package com.bravora.musicbyte.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppUtils {

    /**
     * Ad unit given to every interstitial that showFullAd builds.
     */
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isInternet(Context context) {
        boolean connected = isInternetNoMsg(context);
        // Only the offline case shows a toast; the result is returned unchanged either way.
        if (!connected) {
            showToast(context, "Please check your internet connection");
        }
        return connected;
    }

    public static boolean isInternetNoMsg(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null result from getActiveNetworkInfo, as when no network is active, counts as
        // offline.
        return info != null && info.isConnected();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startService(Context context, String action, Class<?> cls) {
        context.startService(new Intent(context, cls).setAction(action));
    }

    public static void showFullAd(Activity activity) {
        // A new ad object per call; show() runs in onAdLoaded because the ad can only be shown
        // after loadAd completes, and with no failure callback overridden a failed load shows
        // nothing.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // "m:ss" or "h:mm:ss" -> milliseconds
    public static long calculateTime(String duration) {
        long seconds = 0;
        // Each part multiplies the running total by 60 before adding, so "1:02:03" gives
        // (1*60+2)*60+3 = 3723 s and then 3723000 ms; an empty or non-numeric part throws
        // NumberFormatException.
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    public static int getProgressPercentage(long currentMs, long totalMs) {
        // Truncated integer percent: 30000 of 120000 ms gives 25; a zero or negative total returns
        // 0 rather than dividing by zero.
        return totalMs > 0 ? (int) (currentMs * 100 / totalMs) : 0;
    }

    public static long getSeekFromPercentage(int progress, long totalMs) {
        // Inverse of getProgressPercentage: 25 with 120000 ms gives 30000 ms; multiplying before
        // dividing keeps whole-percent precision.
        return totalMs * progress / 100;
    }
}
