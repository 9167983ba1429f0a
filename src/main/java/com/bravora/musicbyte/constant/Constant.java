/*
 * Holds the app's process-wide mutable state as public static fields: the play queue and its
 * position, repeat, shuffle and playback flags, the screen and id that started playback, and
 * shared player and Context references. Screens such as ArtistBySongFragment write these fields
 * before starting PlayerService, so every reader and writer shares one copy.
 */
package com.bravora.musicbyte.constant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;

import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;
import com.bravora.musicbyte.model.radio.RadioList;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static boolean FLAG_MUSIC_NAME = false;
    public static int FOLDER_ID_PLAY = -1;
    public static String FAVOURITE = "";

    public static List<ModelArtistBySong> listArtistBySong = new ArrayList<>();
    public static List<ModelCategoryBySong> listCategoryBySong = new ArrayList<>();
    public static List<RadioList> listRadioLists = new ArrayList<>();
    public static List<SubPlaylistId> listMyPlayListBySong = new ArrayList<>();

    public static boolean ISDOWNLOAD = false;
    /**
     * Index into listPlay of the song chosen to play; ArtistBySongFragment compares it with a
     * tapped row position to detect a tap on the song already loaded.
     */
    public static int playPos = 1;

    public static ArrayList<ItemSong> listPlay = new ArrayList<>();

    public static Boolean isRepeat = false;
    public static Boolean isSuffle = false;
    public static Boolean isPlaying = false;

    public static Boolean isPlayed = false;
    public static Boolean isFromNoti = false;
    public static Boolean isBackStack = false;
    public static Boolean isAppOpen = false;
    public static Boolean isOnline = true;
    public static long currentProgress = 0;


    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Tag of the screen that filled listPlay, for example "artistbysong"; it starts empty, so no
     * tap can match it before the first play.
     */
    public static String frag = "";
    public static String backStackPage = "";

    /**
     * Id of the list behind listPlay, such as the artist id, checked together with frag and
     * playPos.
     */
    public static String playingid = "";

    @SuppressLint("StaticFieldLeak")
    public static SimpleExoPlayer exoPlayer;
    public static MediaPlayer mediaPlayer;
}
