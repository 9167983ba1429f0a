// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (r2.5): listener parameter type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
