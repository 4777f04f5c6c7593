package com.oblera.knocker.android.api.subscribe;

import androidx.annotation.Nullable;

import com.oblera.knocker.android.api.RetryingCall;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscribes and unsubscribes a device to Knocker's notifications (KnockerInstance.subscribeUser /
 * unsubscribeUser) and tells the callback how the request ended. The Basic credentials of the
 * subscriber API are not given in the sources: they stay empty (USERNAME, PASSWORD), and so do the
 * API's endpoints (ClientSubscriberApi), so every request ends in onError until they are filled in.
 */
public class KnockerClientSubscriber {

    /** Basic credentials of the subscriber API: never given in the sources, left empty. */
    static final String USERNAME = "";
    static final String PASSWORD = "";

    /** The push channel of this device, as the SPT tracker names it. */
    static final String CHANNEL = "Mobile";
    static final String SUB_CHANNEL = "Android";

    public void subscribe(HttpUrl knockerUrl, String userId, String siteName, String deviceId,
            String deviceToken, @Nullable KnockerRequestCallback callback) {
        try {
            ClientSubscriberApi api = ClientSubscriberApiProvider.provide(knockerUrl, USERNAME, PASSWORD);
            enqueue(api.subscribe(new SubscriptionPayload(userId, CHANNEL, SUB_CHANNEL, deviceToken, siteName)),
                    callback);
        } catch (RuntimeException e) {
            fail(callback, "Subscription of device " + deviceId + " not sent: " + e.getMessage());
        }
    }

    public void unsubscribe(HttpUrl knockerUrl, String userId, String siteName, String deviceId,
            @Nullable KnockerRequestCallback callback) {
        try {
            ClientSubscriberApi api = ClientSubscriberApiProvider.provide(knockerUrl, USERNAME, PASSWORD);
            enqueue(api.unsubscribe(new SubscriptionPayload(userId, CHANNEL, SUB_CHANNEL, deviceId, siteName)),
                    callback);
        } catch (RuntimeException e) {
            fail(callback, "Unsubscription of device " + deviceId + " not sent: " + e.getMessage());
        }
    }

    private static void enqueue(RetryingCall<Void> call, @Nullable final KnockerRequestCallback callback) {
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if (callback != null) callback.onSuccess();
                } else {
                    fail(callback, "Knocker answered " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                fail(callback, String.valueOf(t.getMessage()));
            }
        });
    }

    private static void fail(@Nullable KnockerRequestCallback callback, String reason) {
        if (callback != null) callback.onError(new KnockerClientException(reason));
    }
}
