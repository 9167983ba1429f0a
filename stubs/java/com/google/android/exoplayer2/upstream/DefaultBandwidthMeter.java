// Stand-in for com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (r2.5).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
