/*
 * Retrofit interface for the logo server. It posts JSON selection data, fetches a fixed batch of
 * logo choices, and posts a request to clear temporary files for a session.
 */
package com.cyvivel.logodelight.og;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetRemoteLogoService {
    @Headers("Content-Type: application/json")
    @POST("/selected_info")
    Call<JsonElement> sendData(@Body RequestBody body);

    @GET("/choose_logos/50")
    Call<JsonElement> getRemoteLogos();

    @Headers("Content-Type: application/json")
    @POST("/clear_tmp_files")
    Call<JsonElement> destroySession(@Body RequestBody body);
}
