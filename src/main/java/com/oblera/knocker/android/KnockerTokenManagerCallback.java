package com.oblera.knocker.android;

/**
 * Callback interface that will execute actions when FCM token has been generated or refreshed. Here
 * client can subscribe for updates from Knocker regarding updating token but also adding/updating
 * their own tokens accordingly.
 */

public interface KnockerTokenManagerCallback {
    /**
     * Callback triggered when new token is generated. Can be used to add this to client backend.
     * @param token New generated token.
     */
    void onTokenGenerated(String token);

    /**
     * Callback triggered when token has been refreshed. Can be used to update tokens in client
     * backend.
     * @param oldToken Previous token used.
     * @param newToken New refreshed token.
     */
    void onTokenRefreshed(String oldToken, String newToken);
}
