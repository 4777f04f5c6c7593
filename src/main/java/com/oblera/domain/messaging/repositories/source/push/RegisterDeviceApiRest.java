/*
 * Declares the Retrofit POST call that registers a device for a user, returning the raw HTTP
 * response.
 */
package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RegisterDeviceApiRest {

    /**
     * The userId argument fills the {userId} placeholder, and the request object becomes the JSON
     * body.
     */
    @POST("api/hal/{userId}/device")
    Observable<Response<ResponseBody>> registerDevice(@Path("userId") String userId,
            @Body RegisterDeviceRequest body);
}
