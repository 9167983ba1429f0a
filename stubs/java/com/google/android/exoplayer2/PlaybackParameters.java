// Stand-in for com.google.android.exoplayer2.PlaybackParameters (r2.5): listener parameter type only.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
