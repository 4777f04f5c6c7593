/*
 * Retrofit call to the geocode JSON endpoint. It sends a coordinate string as "latlng" and the API
 * key as "key", and returns the parsed result as an RxJava Single.
 */
package com.fenlelia.messaging.core.location.data.datasource;

import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface LocationApiRest {

    @GET("maps/api/geocode/json")
    Single<LocationApiResult> getLocation(@Query("latlng") String latlng, @Query("key") String apiKey);

}
