// Stand-in for com.google.android.exoplayer2.source.ExtractorMediaSource (r2.5): only keeps the Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    // Not in ExoPlayer: lets SimpleExoPlayer hand the Uri to MediaPlayer.
    public Uri getUri() {
        return uri;
    }
}
