// Stand-in for com.google.android.exoplayer2.source.MediaSource (r2.5).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
