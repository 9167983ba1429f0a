// Stand-in for com.google.android.exoplayer2.upstream.DataSource (r2.5).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
