/*
 * Turns each REST call the app makes into a callback-driven request. Every public method gets the
 * RestService for the given activity, calls one endpoint using a constant inherited from
 * RestConstant plus any form map or multipart parts, and hands the resulting Observable to call.
 * call runs the request on RxJava's IO scheduler and delivers onResponse, onError and onFinish to
 * the InterActorCallback on the Android main thread.
 */
package com.bravora.musicbyte.interacter;

import android.app.Activity;

import com.bravora.musicbyte.connection.RestClient;
import com.bravora.musicbyte.connection.RestService;
import com.bravora.musicbyte.constant.RestConstant;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.model.Response;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addtoplaylist.AddToPlayListResponse;
import com.bravora.musicbyte.model.artist.ArtistResponse;
import com.bravora.musicbyte.model.artist.artistbysong.ArtistBySongResponse;
import com.bravora.musicbyte.model.banner.BannerResponse;
import com.bravora.musicbyte.model.category.CategoryResponse;
import com.bravora.musicbyte.model.categorybysong.CategoryBySongResponse;
import com.bravora.musicbyte.model.faq.FaqResponse;
import com.bravora.musicbyte.model.forgotpassword.ForgotPasswordResponse;
import com.bravora.musicbyte.model.genre.GenreResponse;
import com.bravora.musicbyte.model.genre.genrebysong.GenreBySongResponse;
import com.bravora.musicbyte.model.login.LoginResponse;
import com.bravora.musicbyte.model.profile.ProfileResponse;
import com.bravora.musicbyte.model.radio.RadioResponse;
import com.bravora.musicbyte.model.search.SearchResponse;
import com.bravora.musicbyte.model.signup.SignUpResponse;
import com.bravora.musicbyte.model.slider.SliderResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.model.support.SupportAnswerResponse;
import com.bravora.musicbyte.model.support.SupportResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppInteractor implements RestConstant {

    /**
     * The service is looked up through RestClient on each call. Nothing is stored in this object,
     * so one AppInteractor can serve any activity.
     */
    private RestService service(Activity activity) {
        return RestClient.restClientInstance(activity).getService();
    }

    /**
     * On success, each emitted item goes to onResponse and completion calls onFinish. On failure,
     * onError gets the throwable's message, which may be null. RxJava 2 also routes an exception
     * thrown inside onResponse to the error lambda, so it surfaces as onError.
     */
    private <T> void call(Observable<T> observable, InterActorCallback<T> callback) {
        // This runs synchronously on the caller's thread before subscribing, so it always comes
        // before the other three events.
        callback.onStart();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResponse, e -> {
                    // onFinish is called here explicitly because RxJava never runs the completion
                    // action after an error, so onFinish runs once on either path.
                    callback.onError(e.getMessage());
                    callback.onFinish();
                }, callback::onFinish);
    }

    /**
     * Sends the profile as multipart: one image part plus text bodies for name, email, id and
     * password, all passed through unchanged.
     */
    public void apiGetProfile(Activity activity, MultipartBody.Part userImage, RequestBody userName, RequestBody userEmail,
                              RequestBody userId, RequestBody userPassword, InterActorCallback<ProfileResponse> callback) {
        call(service(activity).apiGetProfile(API_PROFILE_DETAIL, userImage, userName, userEmail, userId, userPassword), callback);
    }

    /**
     * Methods without params hit fixed list endpoints and differ only in the constant and the
     * callback's response type.
     */
    public void apiGetRadio(Activity activity, InterActorCallback<RadioResponse> callback) {
        call(service(activity).apiGetRadio(API_GET_RADIO_LIST), callback);
    }

    /**
     * Methods taking a HashMap pass it to the service unchanged, so its keys must match what the
     * endpoint expects.
     */
    public void apiPostSearch(Activity activity, HashMap<String, String> params, InterActorCallback<SearchResponse> callback) {
        call(service(activity).apiPostSearch(API_POST_SEARCH, params), callback);
    }

    public void apiPostSignUp(Activity activity, HashMap<String, String> params, InterActorCallback<SignUpResponse> callback) {
        call(service(activity).apiPostSignUp(API_POST_SIGN_UP, params), callback);
    }

    public void apiGetSliderList(Activity activity, InterActorCallback<SliderResponse> callback) {
        call(service(activity).apiGetSliderResponse(API_SLIDER_LIST), callback);
    }

    public void apiGetSupportQuestionList(Activity activity, InterActorCallback<SupportResponse> callback) {
        call(service(activity).apiGetSupportQuestionList(API_SUPPORT_QUESTION_LIST), callback);
    }

    public void apiGetSupportAnswerInsert(Activity activity, HashMap<String, String> params, InterActorCallback<SupportAnswerResponse> callback) {
        call(service(activity).apiGetSupportAnswerInsert(API_SUPPORT_ANSWER, params), callback);
    }

    public void apiPostLogin(Activity activity, HashMap<String, String> params, InterActorCallback<LoginResponse> callback) {
        call(service(activity).apiPostLogin(API_POST_LOGIN, params), callback);
    }

    public void apiPostForgotPassword(Activity activity, HashMap<String, String> params, InterActorCallback<ForgotPasswordResponse> callback) {
        call(service(activity).apiPostForgotPassword(API_POST_FORGOT_PASSWORD, params), callback);
    }

    public void apiGetMyPlayList(Activity activity, HashMap<String, String> params, InterActorCallback<MyPlayListResponse> callback) {
        // The user's playlists come from API_GET_FOLDER and arrive in MyPlayListResponse's
        // folderList.
        call(service(activity).apiGetMyPlayList(API_GET_FOLDER, params), callback);
    }

    public void apiPostAddFolder(Activity activity, HashMap<String, String> params, InterActorCallback<AddToFolderResponse> callback) {
        call(service(activity).apiPostAddFolder(API_POST_ADD_FOLDER, params), callback);
    }

    public void apiPostAddToPlayList(Activity activity, HashMap<String, String> params, InterActorCallback<AddToPlayListResponse> callback) {
        call(service(activity).apiPostAddToPlayList(API_POST_ADD_PLAY_LIST, params), callback);
    }

    public void apiGetBannerList(Activity activity, InterActorCallback<BannerResponse> callback) {
        call(service(activity).apiGetBannerList(API_BANNER_LIST), callback);
    }

    public void apiGetSubPlayList(Activity activity, HashMap<String, String> params, InterActorCallback<SubPlayListResponse> callback) {
        call(service(activity).apiGetSubPlayList(API_GET_SUB_PLAY_LIST, params), callback);
    }

    /**
     * Folder and song deletion both reply with the generic Response holding a code and a message.
     */
    public void apiPostFolderDelete(Activity activity, HashMap<String, String> params, InterActorCallback<Response> callback) {
        call(service(activity).apiPostFolderDelete(API_POST_DELETE_FOLDER, params), callback);
    }

    public void apiPostSongDelete(Activity activity, HashMap<String, String> params, InterActorCallback<Response> callback) {
        call(service(activity).apiPostSongDelete(API_POST_DELETE_SONG, params), callback);
    }

    public void apiGetArtist(Activity activity, InterActorCallback<ArtistResponse> callback) {
        call(service(activity).apiGetArtist(API_GET_ARTIST), callback);
    }

    public void apiGetArtistBySong(Activity activity, HashMap<String, String> params, InterActorCallback<ArtistBySongResponse> callback) {
        call(service(activity).apiGetArtistBySong(API_GET_ARTIST_BY_SONG, params), callback);
    }

    public void apiGetCategory(Activity activity, InterActorCallback<CategoryResponse> callback) {
        call(service(activity).apiGetCategory(API_GET_CATEGORY), callback);
    }

    public void apiGetCategoryBySong(Activity activity, HashMap<String, String> params, InterActorCallback<CategoryBySongResponse> callback) {
        call(service(activity).apiGetCategoryBySong(API_GET_CATEGORY_BY_SONG, params), callback);
    }

    public void apiGetGenre(Activity activity, InterActorCallback<GenreResponse> callback) {
        call(service(activity).apiGetGenre(API_GET_GENRE_LIST), callback);
    }

    public void apiGetGenreBySong(Activity activity, HashMap<String, String> params, InterActorCallback<GenreBySongResponse> callback) {
        call(service(activity).apiGetGenreBySong(API_GET_GENRE_ID, params), callback);
    }

    public void apiGetFaq(Activity activity, InterActorCallback<FaqResponse> callback) {
        call(service(activity).apiGetFaq(API_FAQ), callback);
    }
}
