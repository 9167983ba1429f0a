// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelection (r2.5).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
