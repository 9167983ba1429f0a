// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (r2.5): listener parameter type only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
