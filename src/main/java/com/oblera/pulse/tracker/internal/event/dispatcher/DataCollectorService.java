package com.oblera.pulse.tracker.internal.event.dispatcher;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The data collector; its base URL is the data collector URL.
 */
interface DataCollectorService {

    @POST(".")
    Call<ResponseBody> dispatch(@Body Batch batch);
}
