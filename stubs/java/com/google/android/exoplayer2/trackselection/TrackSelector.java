// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelector (r2.5).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
