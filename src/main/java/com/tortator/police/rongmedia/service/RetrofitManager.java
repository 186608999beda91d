/*
 * Builds a single shared OkHttp client and Retrofit instance, created lazily on the first
 * getInstance call, and hands out service interfaces through create. Every request passes through
 * a body-level logger and then an interceptor that adds the stored token as the Authorization
 * header.
 */
package com.tortator.police.rongmedia.service;

import android.util.Log;

import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static final String HEADER_TOKEN = "Authorization";

    /**
     * The connect, write and read timeouts are each 200, applied in seconds by the builder below.
     */
    private static final int DEFAULT_CONNECT_TIME = 200;
    private static final int DEFAULT_WRITE_TIME = 200;
    private static final int DEFAULT_READ_TIME = 200;

    private final OkHttpClient mOkHttpClient;

    private final Retrofit mRetrofit;

    /**
     * Holder idiom: the JVM initializes INSTANCE only when getInstance first touches Inner, and
     * class initialization guarantees a single construction across threads.
     */
    private static class Inner {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return Inner.INSTANCE;
    }


    private RetrofitManager() {
        // Application interceptors run in the order they are added. The logger therefore records
        // the request before the token interceptor adds Authorization, and its output lacks that
        // header.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .addInterceptor(getLogInterceptor())
                .addInterceptor(getTokenInterceptor())
                .build();


        // The client must be assigned first because getOkHttpClient reads the field. Callbacks of
        // enqueued calls run on one background thread, not the Android main thread, so UI work in
        // them must be posted. The base URL comes from the api.base.url system property when it is
        // set. Because service paths start with a slash, they replace any path in that URL.
        mRetrofit =  new Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .baseUrl(System.getProperty("api.base.url", "http://api.media-portal.example/"))
                .build();

    }



    private HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Log.i("------", s));
        // BODY level writes the headers and full bodies of requests and replies to the Android
        // log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    private Interceptor getTokenInterceptor() {
        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read from shared preferences on every request, so a newly stored token
            // applies without rebuilding the client.
            builder.addHeader(HEADER_TOKEN, SharedPreferencesUtils.getInstance().getStringValue("token"));
            return chain.proceed(builder.build());
        };
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }


    public <T> T create(Class<T> clazz){
       return getRetrofit().create(clazz);
    }


}
