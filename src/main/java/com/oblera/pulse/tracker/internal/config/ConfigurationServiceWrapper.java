/*
 * Runs the configuration request synchronously on the calling thread and reduces every outcome to
 * a Configuration or null. A thrown exception, an unsuccessful HTTP status and an unparsable body
 * all give null; only the last one is logged.
 */
package com.oblera.pulse.tracker.internal.config;

import android.util.Log;

import com.oblera.pulse.tracker.internal.repository.Configuration;

import retrofit2.Call;
import retrofit2.Response;

class ConfigurationServiceWrapper {
    private final ConfigurationService service;

    ConfigurationServiceWrapper(ConfigurationService service) {
        this.service = service;
    }

    public Configuration fetchConfiguration() {
        return parseResponse(obtainResponse(prepareCall()));
    }

    private Call<Configuration> prepareCall() {
        return service.configuration();
    }

    private Response<Configuration> obtainResponse(Call<Configuration> networkCall) {
        try {
            // execute() blocks until the response arrives, so this must not run on a thread that
            // cannot wait.
            return networkCall.execute();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null response here means the call threw; for example, a 500 status gives null without a
     * log, while a 200 with no body logs a warning.
     */
    private Configuration parseResponse(Response<Configuration> response) {
        if (response != null && response.isSuccessful()) {
            Configuration body = response.body();
            if (body == null) {
                try {
                    Log.w("PULSE", "Got response from configuration server but can't parse it. Either server is broken, or Proguard is misconfigured.");
                } catch (Exception ignored) {
                    // ignored
                }
            }
            return body;
        }
        return null;
    }
}
