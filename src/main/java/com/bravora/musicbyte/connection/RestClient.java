/*
 * Builds one shared Retrofit-backed RestService for the app: the first call to restClientInstance
 * creates it, and getService hands it out. Responses come back as RxJava 2 Observables and are
 * parsed with Gson, over an OkHttp client with 60-second connect and read timeouts.
 */
package com.bravora.musicbyte.connection;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bravora.musicbyte.BuildConfig;
import com.bravora.musicbyte.baseclass.BaseApplication;
import com.bravora.musicbyte.constant.RestConstant;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient implements RestConstant {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static RestClient restClient;
    private final int DEFAULT_TIMEOUT = 10;
    private int cacheSizeInMbs = 50;
    private HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    private File cacheFile;
    private RestService restService;
    private Cache cache;

    private RestClient(Context context) {
        cacheFile = new File(BaseApplication.getBaseApplication().getCacheDir(), "bitcoinprice");
        // The cache size is 50 * 1024 * 1024 = 52,428,800 bytes, stored in a fixed subfolder of
        // the app cache directory.
        cache = new Cache(cacheFile, cacheSizeInMbs * 1024 * 1024);

        RestClient.context = context;
        // The base URL comes from the musicbyte.base_url system property when it is set, and from
        // a built-in default otherwise; Gson parses dates in the pattern yyyy-MM-dd'T'HH:mm:ssZ.
        restService = new Retrofit.Builder()
                .baseUrl(System.getProperty("musicbyte.base_url", "https://musicserver.example/envato/musicbyte/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getRetrofitClient())
                .build()
                .create(RestService.class);
    }

    /**
     * Only the first call's context is used; later calls return the existing client and ignore
     * their argument.
     */
    public static RestClient restClientInstance(Context context) {
        if (restClient == null) {
            restClient = new RestClient(context);
        }
        return restClient;
    }

    private static OkHttpClient getRetrofitClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The second setLevel overrides the first, so debug builds log full request and response
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        if (BuildConfig.DEBUG)
            builder.addInterceptor(logging);
        return builder.build();
    }

    public RestService getService() {
        return restService;
    }
}
