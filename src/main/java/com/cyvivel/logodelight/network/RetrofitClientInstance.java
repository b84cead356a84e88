package com.cyvivel.logodelight.network;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance that talks to the logo server. The server's address is the system
 * property "logodelight.base_url"; without it the stub server on this machine is used.
 */
public class RetrofitClientInstance {
    public static final String BASE_URL_PROPERTY = "logodelight.base_url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        HttpUrl baseUrl = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        // Made again only when the setting has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
