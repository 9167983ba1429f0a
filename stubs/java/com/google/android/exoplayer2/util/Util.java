// Stand-in for com.google.android.exoplayer2.util.Util (r2.5): only getUserAgent.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        // Omits the app version name that ExoPlayer puts after applicationName.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.5.4";
    }
}
