package com.oblera.knocker.android.api.subscribe;

/**
 * Told how a subscribe/unsubscribe request to Knocker ended (Knocker.subscribeUser/unsubscribeUser).
 */
public interface KnockerRequestCallback {

    void onSuccess();

    void onError(KnockerClientException exception);
}
