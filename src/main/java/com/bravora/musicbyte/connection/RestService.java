/*
 * Declares the HTTP calls the app makes, as a Retrofit interface that RestClient turns into a
 * working service. Every method takes its target through @Url, which Retrofit resolves against the
 * base URL when the value is relative and uses as-is when it is absolute. Each method returns an
 * RxJava Observable that runs the request when subscribed. Typed responses are parsed by Gson into
 * the model classes. Form-encoded methods send each map entry as one field, and multipart methods
 * send each argument as its own part.
 */
package com.bravora.musicbyte.connection;

import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.model.PrivacyPolicy.PrivacyResponse;
import com.bravora.musicbyte.model.Response;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addtoplaylist.AddToPlayListResponse;
import com.bravora.musicbyte.model.albumslider.AlbumSliderResponse;
import com.bravora.musicbyte.model.artist.ArtistResponse;
import com.bravora.musicbyte.model.artist.artistbysong.ArtistBySongResponse;
import com.bravora.musicbyte.model.banner.BannerResponse;
import com.bravora.musicbyte.model.category.CategoryResponse;
import com.bravora.musicbyte.model.categorybysong.CategoryBySongResponse;
import com.bravora.musicbyte.model.faq.FaqResponse;
import com.bravora.musicbyte.model.forgotpassword.ForgotPasswordResponse;
import com.bravora.musicbyte.model.genre.GenreResponse;
import com.bravora.musicbyte.model.genre.genrebysong.GenreBySongResponse;
import com.bravora.musicbyte.model.inapppurchase.UserPurchaseResponse;
import com.bravora.musicbyte.model.login.LoginResponse;
import com.bravora.musicbyte.model.profile.ProfileResponse;
import com.bravora.musicbyte.model.radio.RadioResponse;
import com.bravora.musicbyte.model.search.SearchResponse;
import com.bravora.musicbyte.model.signup.SignUpResponse;
import com.bravora.musicbyte.model.slider.SliderResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.model.support.SupportAnswerResponse;
import com.bravora.musicbyte.model.support.SupportResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RestService {

    /**
     * API to perform a GET call @url API
     *
     * @param url ..
     */
    @GET
    Observable<PrivacyResponse> apiGet(@Url String url);

    /**
     * Same GET as apiGet, but the body goes to a String through the Gson converter, the only
     * converter RestClient registers.
     */
    @GET
    Observable<String> apiGetPrivacy(@Url String url);

    @GET
    Observable<AlbumSliderResponse> apiGetAlbumSlider(@Url String url);

    /**
     * Artist, banner and FAQ lists are plain GETs; the caller puts any query string into url.
     */
    @GET
    Observable<ArtistResponse> apiGetArtist(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ArtistBySongResponse> apiGetArtistBySong(@Url String url, @FieldMap HashMap<String, String> params);

    @GET
    Observable<BannerResponse> apiGetBannerList(@Url String url);

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @POST
    Observable<CategoryResponse> apiGetCategory(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<CategoryBySongResponse> apiGetCategoryBySong(@Url String url, @FieldMap HashMap<String, String> params);

    @GET
    Observable<FaqResponse> apiGetFaq(@Url String url);

    /**
     * Genres, like categories, radio and sliders, are fetched with a bodyless POST.
     */
    @POST
    Observable<GenreResponse> apiGetGenre(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<GenreBySongResponse> apiGetGenreBySong(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Playlist calls, including this one, sub-playlist, add-to-playlist and add-folder, all go out
     * as form-encoded POSTs.
     */
    @FormUrlEncoded
    @POST
    Observable<MyPlayListResponse> apiGetMyPlayList(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Sends the profile image as one part and the four user fields as named text parts; the caller
     * builds each RequestBody.
     */
    @Multipart
    @POST
    Observable<ProfileResponse> apiGetProfile(@Url String url,
                                              @Part MultipartBody.Part profileImage,
                                              @Part("userName") RequestBody userName,
                                              @Part("userEmail") RequestBody userEmail,
                                              @Part("userId") RequestBody userId,
                                              @Part("userPassword") RequestBody userPassword
    );

    @POST
    Observable<RadioResponse> apiGetRadio(@Url String url);

    @POST
    Observable<SliderResponse> apiGetSliderResponse(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<SubPlayListResponse> apiGetSubPlayList(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Inserts a support answer with form fields; the matching question list comes from the GET
     * below.
     */
    @FormUrlEncoded
    @POST
    Observable<SupportAnswerResponse> apiGetSupportAnswerInsert(@Url String url, @FieldMap HashMap<String, String> params);

    @GET
    Observable<SupportResponse> apiGetSupportQuestionList(@Url String url);

    /**
     * API to perform a POST call @url API
     *
     * @param url ..
     */
    @POST
    Observable<String> apiPost(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<AddToFolderResponse> apiPostAddFolder(@Url String url, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<AddToPlayListResponse> apiPostAddToPlayList(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Both deletion calls use the shared Response model rather than a dedicated response type.
     */
    @FormUrlEncoded
    @POST
    Observable<Response> apiPostFolderDelete(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Forgot-password, in-app purchase, login and sign-up all follow the same form-encoded POST
     * pattern and differ only in response model.
     */
    @FormUrlEncoded
    @POST
    Observable<ForgotPasswordResponse> apiPostForgotPassword(@Url String url, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<UserPurchaseResponse> apiPostInApp(@Url String url, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<LoginResponse> apiPostLogin(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Search terms travel as form fields, not as URL query parameters.
     */
    @FormUrlEncoded
    @POST
    Observable<SearchResponse> apiPostSearch(@Url String url, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<SignUpResponse> apiPostSignUp(@Url String url, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Response> apiPostSongDelete(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * Each requestBodyMap entry becomes a part named by its key and is sent alongside the file
     * part.
     */
    @Multipart
    @POST
    Observable<String> apiPostWithUpload(@Url String url, @PartMap HashMap<String, RequestBody> requestBodyMap, @Part MultipartBody.Part file);

    /**
     * API to perform a PUT call @url API
     *
     * @param url    ..
     * @param params ..
     */
    @FormUrlEncoded
    @PUT
    Observable<String> apiPut(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * API to perform a PUT call @url API for update Settings
     *
     * @param url    ..
     * @param params ..
     */
    @FormUrlEncoded
    @PUT
    Observable<String> apiupdateSettingsPut(@Url String url, @FieldMap HashMap<String, Object> params);

    /**
     * API to perform a DELETE call @url API
     *
     * @param url ..
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Observable<String> apiDelete(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * API to perform a DELETE call @url API
     *
     * @param url ..
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<String> apiDeleteMember(@Url String url, @Body String params);

    /**
     * Each options entry is appended to the URL as a query parameter.
     */
    @GET
    Observable<String> getLocationNameFromLatLng(@Url String url, @QueryMap Map<String, String> options);
}
