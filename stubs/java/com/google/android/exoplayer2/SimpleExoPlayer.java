// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (r2.5): plays the source's Uri with android.media.MediaPlayer.
// Prepared/completion/error events come on the MediaPlayer's looper (the creating thread's, else the main one);
// setPlayWhenReady reports at once when the flag changes while ready, as ExoPlayer does.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int playbackState = STATE_IDLE;
    private volatile boolean playWhenReady;
    private volatile boolean released;
    private volatile int bufferedPercentage;

    SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (released) return;
            playbackState = STATE_READY;
            if (playWhenReady) mp.start();
            reportState();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (released) return;
            playbackState = STATE_ENDED;
            reportState();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (!released) reportError(new IOException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        mediaPlayer.reset();
        bufferedPercentage = 0;
        try {
            mediaPlayer.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
            // Unlike ExoPlayer, entering STATE_BUFFERING is not reported; the first report comes
            // once MediaPlayer is prepared.
            playbackState = STATE_BUFFERING;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            reportError(e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) mediaPlayer.start();
            else mediaPlayer.pause();
            reportState();
        }
    }

    public void seekTo(long positionMs) {
        // Unlike ExoPlayer, which keeps a seek made before preparation, this one is dropped unless
        // ready or ended, and leaving ended sends no report.
        if (!isPrepared()) return;
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == STATE_ENDED) {
            playbackState = STATE_READY;
            if (playWhenReady) mediaPlayer.start();
        }
    }

    public long getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void stop() {
        if (released) return;
        if (isPrepared()) mediaPlayer.stop();
        else if (playbackState == STATE_BUFFERING) mediaPlayer.reset();
        // Unlike ExoPlayer, stop sends listeners no STATE_IDLE report.
        playbackState = STATE_IDLE;
    }

    public void release() {
        if (released) return;
        released = true;
        playbackState = STATE_IDLE;
        mediaPlayer.release();
    }

    private boolean isPrepared() {
        return !released && (playbackState == STATE_READY || playbackState == STATE_ENDED);
    }

    private void reportState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void reportError(IOException cause) {
        playbackState = STATE_IDLE;
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
