// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (r2.5).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    /**
     * Unlike ExoPlayer, the factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
