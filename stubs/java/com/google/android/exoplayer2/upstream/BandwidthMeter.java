// Stand-in for com.google.android.exoplayer2.upstream.BandwidthMeter (r2.5).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
