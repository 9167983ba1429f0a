// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (r2.5).
// The real third parameter is a TransferListener, which DefaultBandwidthMeter implements.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter listener) {
    }
}
