package com.oblera.pulse.tracker.internal.config;

import com.oblera.pulse.tracker.internal.repository.Configuration;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The configuration server; its base URL is the configuration URL.
 */
interface ConfigurationService {

    @GET(".")
    Call<Configuration> configuration();
}
