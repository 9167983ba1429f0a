/*
 * Collects the REST base, script paths and request names as interface constants. Several short
 * values are request keys rather than paths: ArtistBySongFragment puts the artist id under
 * API_GET_ARTIST_BY_SONG in its parameter map.
 */
package com.bravora.musicbyte.constant;

public interface RestConstant {


    String BASE_URL = "https://musicstream.example/api/";

    String WEB_API = "api.php?";

    String API_POST_IN_APP = "user_package.php";

    String API_SUPPORT_QUESTION_LIST = "api.php?question_list";
    String API_SUPPORT_ANSWER = "api.php?question_answer";

    String API_POST_SIGN_UP = "userRegister";
    String API_POST_LOGIN = "userLogin";
    String API_PROFILE_DETAIL = "updateProfile";
    String API_POST_SEARCH = "searchSong";
    String API_POST_ADD_FOLDER = "addFolder";
    String API_POST_DELETE_FOLDER = "deleteFolder";
    /**
     * API_GET_PRIVACY and API_GET_FOLDER carry the same value, so either name sends the folderList
     * request.
     */
    String API_GET_PRIVACY = "folderList";
    String API_GET_FOLDER = "folderList";
    String API_POST_ADD_PLAY_LIST = "addPlaylist";
    String API_GET_SUB_PLAY_LIST = "getPlayList";
    String API_POST_FORGOT_PASSWORD = "forgotPassword";
    String API_GET_CATEGORY = "categoryList";
    String API_GET_CATEGORY_BY_SONG = "categoryId";
    String API_GET_ARTIST_BY_SONG = "artistId";
    String API_GET_RADIO_LIST = "radioList";
    String API_GET_ARTIST = "artistList";
    String API_GET_GENRE_LIST = "generList";
    String API_GET_GENRE_ID = "generId";
    String API_POST_DELETE_SONG = "deleteSinglesong";
    String API_SLIDER_LIST = "sliderList";
    String API_BANNER_LIST = "bannerList";
    String API_FAQ = "faqQuestion";


}
