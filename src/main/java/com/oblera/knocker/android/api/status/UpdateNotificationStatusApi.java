package com.oblera.knocker.android.api.status;

import com.oblera.knocker.android.api.RetryingCall;

import retrofit2.http.Body;

/**
 * Retrofit interface that updates the status (received/read) of a notification's event
 * (NotificationStatusApiProvider builds it, KnockerStatusEventTracker calls it). The sources never
 * give its endpoint (HTTP method and path), so none is declared here, as for UnregisterDeviceApiRest:
 * Retrofit rejects the call and the status is not sent (KnockerStatusEventTracker logs it).
 */
public interface UpdateNotificationStatusApi {

    RetryingCall<Void> updateNotificationRead(String eventId, @Body EventStatusPayload payload);
}
