/*
 * Runs a started service that plays the track at Constant.playPos from Constant.listPlay, driven
 * by action intents sent by the app and by the notification's buttons. All playback state lives in
 * static Constant fields (list, index, isPlaying/isPlayed flags, the current screen name in frag
 * and the two players), so the service and the fragments read and write the same values. Songs
 * play through ExoPlayer; when frag is "radio" a MediaPlayer is used instead. LoadSong swaps in a
 * fresh player for the current index, and the ExoPlayer listener then marks playback as running,
 * refreshes the notification, and on track end picks the next index from the repeat and shuffle
 * flags. Phone-state broadcasts pause and resume playback around calls.
 */
package com.bravora.musicbyte.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.SplashActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.ArtistBySongFragment;
import com.bravora.musicbyte.fragment.CategoryBySongFragment;
import com.bravora.musicbyte.fragment.FavouriteFragment;
import com.bravora.musicbyte.fragment.GenreBySongFragment;
import com.bravora.musicbyte.fragment.HomeTabFragment;
import com.bravora.musicbyte.fragment.MusicFragment;
import com.bravora.musicbyte.fragment.MyPlayListBySongFragment;
import com.bravora.musicbyte.fragment.RadioFragment;
import com.bravora.musicbyte.fragment.SearchFragment;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Random;

public class PlayerService extends IntentService implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Action strings that onStartCommand dispatches on; the notification's PendingIntents send
     * ACTION_REWIND, ACTION_NOTI_PLAY, ACTION_SKIP and ACTION_STOP back to this service.
     */
    public static final String ACTION_PLAY = "com.bravora.musicalbyte.action.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.bravora.musicalbyte.action.PAUSE";
    public static final String ACTION_STOP = "com.bravora.musicalbyte.action.STOP";
    public static final String ACTION_REWIND = "com.bravora.musicalbyte.action.REWIND";
    public static final String ACTION_SKIP = "com.bravora.musicalbyte.action.SKIP";
    public static final String ACTION_SEEKTO = "com.bravora.musicalbyte.action.ACTION_SEEKTO";
    public static final String ACTION_FIRST_PLAY = "com.bravora.musicalbyte.action.ACTION_FIRST";
    public static final String ACTION_NOTI_PLAY = "com.bravora.musicalbyte.action.NOTI_PLAY";
    public static final String ACTION_APP_OPEN = "com.bravora.musicalbyte.action.APP_OPEN";

    public PlayerService() {
        super(null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only driven through
        // startService intents.
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate() {
        super.onCreate();
        // Listens for call-state changes so onCallMusicStop can pause during calls; the same
        // receiver is unregistered in stop() and again in onDestroy().
        try {
            registerReceiver(onCallMusicStop, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        } catch (Exception ex) {
            Log.e("", "" + ex.toString());
        }
        // trackSelector is kept in a field because LoadSong reuses it each time it builds a
        // replacement ExoPlayer.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // The player is only created once a Context has been stored in Constant.context; without
        // it Constant.exoPlayer keeps whatever value it already had.
        if (Constant.context != null) {
            Constant.exoPlayer = ExoPlayerFactory.newSimpleInstance(Constant.context, trackSelector, new DefaultLoadControl());
            Constant.exoPlayer.addListener(listener);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a foreground notification is posted right away, but only when
            // the queue has a track, because startMyOwnForeground reads listPlay.get(playPos).
            // Older versions only prepare the builder here and post it later through
            // showNotification.
            if (!Constant.listPlay.isEmpty()) startMyOwnForeground();
        } else createNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Because this override does not call super.onStartCommand, IntentService never queues the
        // intent for onHandleIntent; every action below runs directly on the main thread. A null
        // intent, which the system can deliver when restarting a START_STICKY service, just stops
        // the service.
        if (intent == null) stopSelf();
        else if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_FIRST_PLAY: {
                    handleFirstPlay();
                    break;
                }
                case ACTION_SEEKTO: {
                    // Requires an intent extra "seekto" holding a position in milliseconds, the
                    // unit ExoPlayer's seekTo expects.
                    seekTo(intent.getExtras().getLong("seekto"));
                    break;
                }
                case ACTION_PLAY: {
                    play();
                    break;
                }
                case ACTION_PAUSE: {
                    pause();
                    break;
                }
                case ACTION_STOP: {
                    stop(intent);
                    // Refreshes the music screen's seek bar after playback has been torn down.
                    MusicFragment.seekUpdation();
                    break;
                }
                case ACTION_REWIND: {
                    previous();
                    break;
                }
                case ACTION_SKIP: {
                    next();
                    break;
                }
                case ACTION_NOTI_PLAY: {
                    // Play/pause toggle from the notification: the current Constant.isPlaying
                    // decides the direction, and the home tab icon is switched to match before the
                    // player is changed. The icon update is wrapped in try because the fragment's
                    // view may not exist.
                    if (Constant.isPlaying) {
                        try {
                            HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_play);
                        } catch (Exception ex) {
                            Log.e("", "" + ex.toString());
                        }
                        pause();
                    } else {
                        try {
                            HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_pause);
                        } catch (Exception ex) {
                            Log.e("", "" + ex.toString());
                        }
                        play();
                    }
                    break;
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // arrives with a null intent and is handled by the first branch above.
        return START_STICKY;
    }

    /**
     * Starts the track at Constant.playPos from scratch. isPlayed is set so later ACTION_PLAY
     * intents resume instead of reloading. Loading is asynchronous through LoadSong, so the
     * notification is posted before the player is actually ready.
     */
    private void handleFirstPlay() {
        try {
            HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_pause);
        } catch (Exception ex) {
            Log.e("", "" + ex.toString());
        }
        Constant.isPlayed = true;
        changeText();
        playAudio();
        showNotification();
    }

    private void handleActionBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Called for the radio MediaPlayer once prepareAsync finishes: playback is marked as running
     * and the screen refreshed before start().
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        setBuffer(false);
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Copies the MediaPlayer's current position into Constant.currentProgress whenever a
        // buffering update arrives.
        Constant.currentProgress = mediaPlayer.getCurrentPosition();
    }

    /**
     * Chooses what follows a finished track; called from the ExoPlayer listener on STATE_ENDED.
     */
    private void onCompletion() {

        System.out.println("Tag" + Constant.listPlay.size() + " - " + Constant.playPos);
        // With repeat on, the index still moves forward through setNext and wraps at the end, e.g.
        // size 3 and playPos 2 gives 0, then the new index is loaded.
        if (Constant.isRepeat) {
            Constant.exoPlayer.seekTo(0);
            setNext();
            playAudio();
        } else if (Constant.isSuffle) {
            // nextInt((size - 1) + 1) is nextInt(size), so the random index falls in 0..size-1 and
            // may repeat the current track.
            Random rand = new Random();
            Constant.playPos = rand.nextInt((Constant.listPlay.size() - 1) + 1);
            if (!(Constant.listPlay.size() == Constant.playPos)) {
                setNext();
                playAudio();
            }
        } else if (!(Constant.listPlay.size() == (Constant.playPos + 1))) {
            setNext();
            playAudio();
        } else {
            // End of queue: playback stops, the position rewinds to zero and playPos resets to 0
            // so the next play starts from the first track, then the seek bar, the current
            // fragment, the notification icon and the home tab icon are updated.
            Constant.exoPlayer.setPlayWhenReady(false);
            Constant.exoPlayer.seekTo(0);
            Constant.isPlaying = false;
            MusicFragment.seekUpdation();
            notifyFragment(Constant.frag);
            Constant.playPos = 0;
            updateNotifyPlay(Constant.isPlaying);
            try {
                HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_play);
            } catch (Exception ex) {
                Log.e("", "" + ex.toString());
            }
        }
    }

    private void changeText() {
        if (Constant.isOnline) {
        }
    }

    /**
     * true means a track is loading, so isPlaying is false; false means playback has begun, so
     * isPlaying becomes true and the visible fragment is told to refresh.
     */
    private void setBuffer(Boolean isBuffer) {
        if (!isBuffer) {
            changeEquilizer();
        }
        Constant.isPlaying = !isBuffer;
    }

    private void playAudio() {
        // Each call starts a new LoadSong task, which replaces the current player with one for
        // Constant.playPos.
        new LoadSong().execute();
    }

    private void setNext() {
        // Advances the index with wrap-around: for size 4, playPos 3 becomes 0.
        if (Constant.playPos < Constant.listPlay.size() - 1) {
            Constant.playPos = Constant.playPos + 1;
        } else {
            Constant.playPos = 0;
        }
        System.out.println("Tag" + Constant.playPos);
        changeEquilizer();
    }

    private void seekTo(long seek) {
        // The long position is narrowed to int before being passed to ExoPlayer.
        Constant.exoPlayer.seekTo((int) seek);
    }

    private void play() {
        // Resumes the existing player when a track has already been loaded (radio goes through
        // MediaPlayer, everything else through ExoPlayer); otherwise loads the current track from
        // scratch through handleFirstPlay.
        if (Constant.isPlayed) {
            Constant.isPlaying = true;
            if (Constant.frag.equals("radio"))
                Constant.mediaPlayer.start();
            else {
                Constant.exoPlayer.setPlayWhenReady(true);
                MusicFragment.seekUpdation();
            }
        } else {
            changeText();
            handleFirstPlay();
        }
        changeEquilizer();
        // Reposts the notification so its play button shows the new state.
        updateNotifyPlay(Constant.isPlaying);
    }

    private void previous() {
        // Marks the service as buffering before the index changes, so isPlaying is false while the
        // previous track loads.
        setBuffer(true);
        if (Constant.isSuffle) {
            Random rand = new Random();
            Constant.playPos = rand.nextInt((Constant.listPlay.size() - 1) + 1);
        } else {
            // Steps back with wrap-around: playPos 0 in a list of 4 goes to 3.
            if (Constant.playPos > 0) {
                Constant.playPos = Constant.playPos - 1;
            } else {
                Constant.playPos = Constant.listPlay.size() - 1;
            }
        }
        handleFirstPlay();
    }

    private void next() {
        // The notification is refreshed with the current state before the index changes;
        // handleFirstPlay later posts it again for the new track.
        updateNotifyPlay(Constant.isPlaying);
        setBuffer(true);
        if (Constant.isSuffle) {
            Random rand = new Random();
            Constant.playPos = rand.nextInt((Constant.listPlay.size() - 1) + 1);
        } else {
            // Same forward wrap as setNext: for size 4, playPos 3 goes to 0.
            if (Constant.playPos < Constant.listPlay.size() - 1) {
                Constant.playPos = Constant.playPos + 1;
            } else {
                Constant.playPos = 0;
            }
        }
        changeEquilizer();
        handleFirstPlay();
    }

    private void pause() {
        // isPlaying is cleared first so that changeEquilizer and updateNotifyPlay both draw the
        // paused state.
        Constant.isPlaying = false;
        changeEquilizer();
        if (Constant.frag.equals("radio"))
            Constant.mediaPlayer.pause();
        else Constant.exoPlayer.setPlayWhenReady(false);
        updateNotifyPlay(Constant.isPlaying);
        // Unlike the other icon updates, this call is not wrapped in try, so it requires
        // HomeTabFragment.appIvMusic to exist.
        HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_play);
    }

    /**
     * Full teardown from the notification's close button: flags are cleared so the next play
     * reloads the track, the ExoPlayer is released, the call receiver is removed and the
     * foreground notification is taken down.
     */
    private void stop(Intent intent) {
        HomeTabFragment.appIvMusic.setImageResource(R.drawable.tab_play);
        Constant.isPlaying = false;
        Constant.isPlayed = false;
        Constant.exoPlayer.stop();
        Constant.exoPlayer.release();
        unregisterReceiver(onCallMusicStop);
        stopService(intent);
        stopForeground(true);
        changeEquilizer();
    }

    private void showNotification() {
        // On O and later a new notification is built from scratch; older versions post the builder
        // prepared in createNotification, which must have succeeded for notification to be
        // non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
        else startForeground(1, notification.build());
    }

    /**
     * Removes the foreground notification while leaving the service running.
     */
    public void notificationCloseRequest() {
        stopForeground(true);
    }

    /**
     * Notification views shared by the builders and by updateNoti/updateNotifyPlay, which change
     * their texts and play icon before reposting.
     */
    RemoteViews bigViews, smallViews;

    /**
     * Builder used only on versions before O; startForeground(1, ...) rebuilds from it each time
     * it is posted.
     */
    NotificationCompat.Builder notification;

    /**
     * Builds the pre-O notification for the track at Constant.playPos. Everything sits in one try,
     * so an empty list or a bad index leaves notification unset and only logs the error.
     */
    private void createNotification() {
        try {
            bigViews = new RemoteViews(getPackageName(), R.layout.layout_notification_large);
            smallViews = new RemoteViews(getPackageName(), R.layout.layout_notification_small);
            Intent notificationIntent = new Intent(this, SplashActivity.class);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.putExtra("isnoti", true);

            // Tapping the notification body opens SplashActivity as a launcher intent with the
            // extra "isnoti" set.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            // All four service PendingIntents share request code 0, but their intents differ by
            // action, so each is a separate PendingIntent with its own action.
            Intent previousIntent = new Intent(this, PlayerService.class);
            previousIntent.setAction(ACTION_REWIND);
            PendingIntent ppreviousIntent = PendingIntent.getService(this, 0,
                    previousIntent, 0);

            Intent playIntent = new Intent(this, PlayerService.class);
            playIntent.setAction(ACTION_NOTI_PLAY);
            PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                    playIntent, 0);

            Intent nextIntent = new Intent(this, PlayerService.class);
            nextIntent.setAction(ACTION_SKIP);
            PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                    nextIntent, 0);

            Intent closeIntent = new Intent(this, PlayerService.class);
            closeIntent.setAction(ACTION_STOP);
            PendingIntent pcloseIntent = PendingIntent.getService(this, 0,
                    closeIntent, 0);

            bigViews.setOnClickPendingIntent(R.id.imageView_noti_play, pplayIntent);
            bigViews.setOnClickPendingIntent(R.id.imageView_noti_next, pnextIntent);
            bigViews.setOnClickPendingIntent(R.id.imageView_noti_prev, ppreviousIntent);
            bigViews.setOnClickPendingIntent(R.id.imageView_noti_close, pcloseIntent);

            smallViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

            // Starts with the pause icon because the notification is first shown as playback
            // begins.
            bigViews.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_pause);
            bigViews.setTextViewText(R.id.textView_noti_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
            smallViews.setTextViewText(R.id.status_bar_track_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
            bigViews.setTextViewText(R.id.textView_noti_artist, Constant.listPlay.get(Constant.playPos).getArtist());
            smallViews.setTextViewText(R.id.status_bar_artist_name, Constant.listPlay.get(Constant.playPos).getArtist());
            bigViews.setImageViewResource(R.id.imageView_noti, R.drawable.app_icon);
            smallViews.setImageViewResource(R.id.status_bar_album_art, R.drawable.app_icon);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new NotificationCompat.Builder(this, getPackageName())
                        .setChannelId(getPackageName())
                        .setPriority(NotificationManager.IMPORTANCE_MAX)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.app_logo)
                        .setTicker(Constant.listPlay.get(Constant.playPos).getMp3Name())
                        .setCustomContentView(smallViews)
                        .setCustomBigContentView(bigViews)
                        .setOngoing(true);
            } else {
                notification = new NotificationCompat.Builder(this, getPackageName())
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.app_logo)
                        .setTicker(Constant.listPlay.get(Constant.playPos).getMp3Name())
                        .setCustomContentView(smallViews)
                        .setCustomBigContentView(bigViews)
                        .setOngoing(true);
            }
        } catch (Exception ex) {
            Log.e("", "" + ex.toString());
        }
    }

    /**
     * Loads the track at Constant.playPos into a newly created player; the old player of either
     * kind is stopped and released first.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadSong extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before loading, so isPlaying is false and the fragment
            // refreshes while the track buffers.
            setBuffer(true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            // Spaces in the stored URL are percent-encoded, e.g. "my song.mp3" becomes
            // "my%20song.mp3"; other characters are passed through as they are.
            String musicUrl = Constant.listPlay.get(Constant.playPos).getMp3Url().replace(" ", "%20");

            try {

                // Radio streams use MediaPlayer: the ExoPlayer is released but not recreated, and
                // prepareAsync later calls onPrepared, which starts playback.
                if (Constant.frag.equals("radio")) {
                    Constant.exoPlayer.stop();
                    Constant.exoPlayer.release();
                    if (Constant.mediaPlayer != null) {
                        Constant.mediaPlayer.stop();
                        Constant.mediaPlayer.release();
                    }
                    Constant.mediaPlayer = new MediaPlayer();
                    Constant.mediaPlayer.setDataSource(musicUrl);
                    Constant.mediaPlayer.setOnPreparedListener(PlayerService.this);
                    Constant.mediaPlayer.prepareAsync();
                } else {

                    // Song path: any MediaPlayer is released and cleared so play/pause/call
                    // handling fall through to ExoPlayer, then a fresh ExoPlayer is built with the
                    // shared trackSelector and listener.
                    if (Constant.mediaPlayer != null) {
                        Constant.mediaPlayer.stop();
                        Constant.mediaPlayer.release();
                        Constant.mediaPlayer = null;
                    }
                    Constant.exoPlayer.stop();
                    Constant.exoPlayer.release();
                    if (Constant.context != null) {
                        Constant.exoPlayer = ExoPlayerFactory.newSimpleInstance(Constant.context, trackSelector, new DefaultLoadControl());
                        Constant.exoPlayer.addListener(listener);
                    }
                    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(Constant.context, Util.getUserAgent(Constant.context,
                            getString(R.string.app_name)), new DefaultBandwidthMeter());
                    MediaSource videoSource = new ExtractorMediaSource(Uri.parse(musicUrl), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                    Constant.exoPlayer.prepare(videoSource);
                    // Playback starts once the source is ready; the listener's STATE_READY
                    // callback then marks isPlaying and refreshes the notification.
                    Constant.exoPlayer.setPlayWhenReady(true);
                }
            } catch (Exception e) {
                // Load failures are only printed; isPlaying stays false from onPreExecute.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (Constant.isOnline) {

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Created once in onCreate and passed to every ExoPlayer built afterwards.
     */
    TrackSelector trackSelector;

    /**
     * Builds and posts the O-and-later foreground notification, recreating both RemoteViews each
     * call; it reads the track at Constant.playPos, so the list must not be empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground() {

        bigViews = new RemoteViews(getPackageName(), R.layout.layout_notification_large);
        smallViews = new RemoteViews(getPackageName(), R.layout.layout_notification_small);

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.putExtra("isnoti", true);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent previousIntent = new Intent(this, PlayerService.class);
        previousIntent.setAction(ACTION_REWIND);
        PendingIntent ppreviousIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent playIntent = new Intent(this, PlayerService.class);
        playIntent.setAction(ACTION_NOTI_PLAY);
        PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                playIntent, 0);

        Intent nextIntent = new Intent(this, PlayerService.class);
        nextIntent.setAction(ACTION_SKIP);
        PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                nextIntent, 0);

        Intent closeIntent = new Intent(this, PlayerService.class);
        closeIntent.setAction(ACTION_STOP);
        PendingIntent pcloseIntent = PendingIntent.getService(this, 0,
                closeIntent, 0);


        bigViews.setOnClickPendingIntent(R.id.imageView_noti_play, pplayIntent);
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_next, pnextIntent);
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_prev, ppreviousIntent);
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_close, pcloseIntent);

        smallViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
        bigViews.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_pause);
        bigViews.setTextViewText(R.id.textView_noti_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
        smallViews.setTextViewText(R.id.status_bar_track_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
        bigViews.setTextViewText(R.id.textView_noti_artist, Constant.listPlay.get(Constant.playPos).getArtist());
        smallViews.setTextViewText(R.id.status_bar_artist_name, Constant.listPlay.get(Constant.playPos).getArtist());
        bigViews.setImageViewResource(R.id.imageView_noti, R.drawable.app_icon);
        smallViews.setImageViewResource(R.id.status_bar_album_art, R.drawable.app_icon);


        String channelName = "My Background Service";
        // The channel id is the package name, the same id passed to the builder; creating a
        // channel that already exists does not add a second one.
        NotificationChannel chan = new NotificationChannel(getPackageName(), channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getPackageName());
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(Constant.listPlay.get(Constant.playPos).getMp3Name())
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setCustomContentView(smallViews)
                .setCustomBigContentView(bigViews)
                .build();
        // Notification id 2; each repost with the same id replaces the one already shown.
        startForeground(2, notification);
    }

    /**
     * Copies the current track's name and artist into both views, then updateNotifyPlay sets the
     * play icon and reposts.
     */
    private void updateNoti() {
        bigViews.setTextViewText(R.id.textView_noti_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
        bigViews.setTextViewText(R.id.textView_noti_artist, Constant.listPlay.get(Constant.playPos).getArtist());
        smallViews.setTextViewText(R.id.status_bar_artist_name, Constant.listPlay.get(Constant.playPos).getArtist());
        smallViews.setTextViewText(R.id.status_bar_track_name, Constant.listPlay.get(Constant.playPos).getMp3Name());
        updateNotifyPlay(Constant.isPlaying);
    }

    /**
     * Sets the play/pause icon from isPlay, refreshes the seek bar and favourite tint, then
     * reposts the foreground notification.
     */
    private void updateNotifyPlay(Boolean isPlay) {
        if (isPlay) {
            bigViews.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_pause);
        } else {
            bigViews.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_play);
        }
        MusicFragment.seekUpdation();
        try {
            // favouriteid "0" means not a favourite and gives a white heart; any other value uses
            // the favourite colour. A playPos of -1 skips the tint, and the try covers a music
            // screen whose views do not exist.
            if (Constant.playPos != -1) {
                if (Constant.listPlay.get(Constant.playPos).getFavouriteid().equals("0")) {
                    MusicFragment.appIvFavorite.setColorFilter(ContextCompat.getColor(Constant.context, R.color.white));
                } else {
                    MusicFragment.appIvFavorite.setColorFilter(ContextCompat.getColor(Constant.context, R.color.colorFavouriteDialog));
                }
            }
        } catch (Exception ex) {
            Log.e("", "" + ex.toString());
        }
        // On O and later the notification is rebuilt from scratch by startMyOwnForeground; older
        // versions rebuild from the builder that holds the views changed above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
        else startForeground(1, notification.build());
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        try {
            // The receiver may already be gone after stop(), and unregistering it a second time
            // throws, hence the try.
            unregisterReceiver(onCallMusicStop);
        } catch (Exception ex) {
            Log.e("", "" + ex.toString());
        }
        // Both players are released and the flags cleared, so a later play reloads the track
        // through handleFirstPlay.
        if (Constant.exoPlayer != null) Constant.exoPlayer.release();
        if (Constant.mediaPlayer != null) {
            Constant.mediaPlayer.release();
            Constant.mediaPlayer = null;
        }
        Constant.isPlaying = false;
        Constant.isPlayed = false;
        super.onDestroy();
    }

    private void changeEquilizer() {
        if (Constant.FLAG_MUSIC_NAME) {
            int audioSessionId = Constant.playPos;
        }
        // Tells whichever screen Constant.frag names to refresh its playback display.
        notifyFragment(Constant.frag);
    }

    private void notifyFragment(String frag) {
        // Switching on a String requires Constant.frag to be non-null. "download" and any unlisted
        // name refresh nothing.
        switch (frag) {
            case "download": {
                break;
            }
            case "music": {
                MusicFragment.refresh();
                break;
            }
            case "myPlayList": {
                MyPlayListBySongFragment.refresh();
                break;
            }
            case "search": {
                SearchFragment.refresh();
                break;
            }
            case "favourite": {
                FavouriteFragment.refresh();
                break;
            }
            case "radio": {
                RadioFragment.refresh();
                break;
            }
            case "categorybysong": {
                CategoryBySongFragment.refresh();
                break;
            }
            case "genrebysong": {
                GenreBySongFragment.refresh();
                break;
            }
            case "artistbysong": {
                ArtistBySongFragment.refresh();
                break;
            }
        }
    }

    /**
     * ExoPlayer callbacks: only playback state changes are acted on.
     */
    ExoPlayer.EventListener listener = new ExoPlayer.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // A finished track hands over to onCompletion, which picks the next index or ends the
            // queue.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                onCompletion();
            }
            // Ready with playWhenReady set means audio is actually playing, so the buffering flag
            // clears and the notification shows the current track.
            if (playbackState == ExoPlayer.STATE_READY && playWhenReady) {
                Constant.exoPlayer.setPlayWhenReady(true);
                setBuffer(false);
                updateNoti();
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };

    // Pauses playback while a call is ringing or active and resumes it once the line is idle.
    BroadcastReceiver onCallMusicStop = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The pause branch leaves Constant.isPlaying true, which lets the IDLE case after the
            // call pass the check below and resume playback; nothing happens when music was not
            // playing at the time.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (Constant.isPlaying) {
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) || state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    if (Constant.frag.equals("radio"))
                        Constant.mediaPlayer.pause();
                    else Constant.exoPlayer.setPlayWhenReady(false);
                } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    if (Constant.frag.equals("radio"))
                        Constant.mediaPlayer.start();
                    else Constant.exoPlayer.setPlayWhenReady(true);
                }
            }
        }
    };
}
