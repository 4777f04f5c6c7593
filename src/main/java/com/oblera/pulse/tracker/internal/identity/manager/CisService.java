package com.oblera.pulse.tracker.internal.identity.manager;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The identity service (CIS): given the known environment id and user id, it answers with the
 * environment id, the JWE token and whether the user allows tracking.
 */
interface CisService {

    @POST(".")
    Call<JsonObject> identify(@Body JsonObject request);
}
