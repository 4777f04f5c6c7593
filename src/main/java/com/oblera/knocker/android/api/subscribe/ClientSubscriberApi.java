package com.oblera.knocker.android.api.subscribe;

import com.oblera.knocker.android.api.RetryingCall;

import retrofit2.http.Body;

/**
 * Retrofit interface of Knocker's subscribe/unsubscribe methods (ClientSubscriberApiProvider builds it).
 * The sources never give their endpoints (HTTP method and path), so none is declared here, as for
 * UnregisterDeviceApiRest: Retrofit rejects the call until the endpoints are filled in, and
 * KnockerClientSubscriber reports the request as failed to its callback.
 */
interface ClientSubscriberApi {

    RetryingCall<Void> subscribe(@Body SubscriptionPayload payload);

    RetryingCall<Void> unsubscribe(@Body SubscriptionPayload payload);
}
