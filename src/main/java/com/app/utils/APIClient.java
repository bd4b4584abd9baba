/*
 * Builds the Retrofit instance that the API calls run on. It uses an OkHttp client with 100-second
 * connect and read timeouts and an interceptor set to log nothing, Gson for JSON decoding, and a
 * base URL read from the iqra.api.url system property with a built-in default.
 */
package com.app.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    /**
     * Every getClient call overwrites this, so it holds only the most recent instance; getClient
     * never hands back a cached one.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getClient () {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        //Live
        HttpLoggingInterceptor interceptor_live = new HttpLoggingInterceptor();
        interceptor_live.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(interceptor_live)
                .build();

        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);


        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("iqra.api.url", "https://school-portal.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }
}
