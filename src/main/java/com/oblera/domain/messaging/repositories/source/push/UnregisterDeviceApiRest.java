package com.oblera.domain.messaging.repositories.source.push;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Retrofit interface of the device unregistration (the counterpart of RegisterDeviceApiRest).
 * The sources never give its endpoint (HTTP method and path), so none is declared here: Retrofit
 * rejects the call until the endpoint is filled in, and UnregisterDeviceApiDataSource reports the
 * device as not unregistered.
 */
public interface UnregisterDeviceApiRest {

    Observable<Response<ResponseBody>> unregisterDevice(String userId, String deviceType,
            String deviceToken);
}
