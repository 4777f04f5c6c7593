/*
 * Holds the library's per-application state and routes notification events through it. The
 * constructor builds every collaborator from the config, using a KnockerStorageDB when the config
 * gives no storage, and finally requests the Firebase instance id asynchronously. A received
 * KnockerNotification is tracked and stored first, then passed to the handler registered for its
 * service id, else the default handler, else only logged. A raw RemoteMessage goes only to the
 * fallback handler. The cached device token lives in SharedPreferences through the nested
 * KnockerPreferences.
 */
package com.oblera.knocker.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.oblera.knocker.android.api.subscribe.KnockerClientSubscriber;
import com.oblera.knocker.android.api.subscribe.KnockerRequestCallback;
import com.oblera.knocker.android.model.KnockerNotification;
import com.oblera.knocker.android.storage.KnockerStorage;
import com.oblera.knocker.android.storage.KnockerStorageDB;

import java.util.Map;

import okhttp3.HttpUrl;

class KnockerInstance {
    private static final String TAG = KnockerInstance.class.getSimpleName();
    /**
     * Read through getKnockerUrl by tracking and by subscribe and unsubscribe, so a later
     * setKnockerUrl affects every call made after it.
     */
    private HttpUrl knockerUrl;
    private KnockerPreferences knockerPreferences;
    private ForegroundCheck foregroundCheck;
    private KnockerTracking knockerTracking;
    private KnockerStorage knockerStorage;
    private KnockerClientSubscriber knockerClientSubscriber;
    private KnockerNotificationHandler defaultKnockerNotificationHandler;
    /**
     * Keyed by notification service id and taken from the config as is; handleNotificationReceived
     * calls containsKey on it, so it must be non-null before any notification arrives.
     */
    private Map<String, KnockerNotificationHandler> knockerNotificationHandlerList;
    private FallbackNotificationHandler fallbackNotificationHandler = null;
    private KnockerTokenManagerCallback knockerTokenManagerCallback = null;


    KnockerInstance(Application application, KnockerConfig knockerConfig) {
        this.knockerUrl = knockerConfig.getBaseUrl();
        knockerPreferences = new KnockerPreferences(application);
        // Queried at dispatch time so each handler learns whether the app was in the foreground
        // when the notification came in.
        foregroundCheck = ForegroundCheck.init(application);
        knockerTracking = new KnockerTracking(knockerConfig.getEventTrackers());
        // A storage supplied in the config replaces the database-backed default entirely.
        if(knockerConfig.getKnockerStorage() == null) {
            knockerStorage = new KnockerStorageDB();
        } else {
            knockerStorage = knockerConfig.getKnockerStorage();
        }
        knockerClientSubscriber = new KnockerClientSubscriber();
        defaultKnockerNotificationHandler = knockerConfig.getDefaultKnockerNotificationHandler();
        knockerNotificationHandlerList = knockerConfig.getKnockerNotificationHandlerList();
        fallbackNotificationHandler = knockerConfig.getFallbackNotificationHandler();
        knockerTokenManagerCallback = knockerConfig.getKnockerTokenManagerCallback();
        // Runs last so every field is set before the asynchronous Firebase callback can reach back
        // into the library.
        initDeviceToken();
    }

    private void initDeviceToken() {
        // Only success is handled; if fetching the instance id fails, nothing is forwarded and the
        // cached token stays as it was.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String firebaseToken = instanceIdResult.getToken();
                    // Sends the current token down the same path that
                    // KnockerMessagingService.onNewToken uses for refreshed tokens.
                    Knocker.onTokenRefresh(firebaseToken);
                });
    }

    private KnockerNotificationHandler getDefaultKnockerNotificationHandler() {
        return defaultKnockerNotificationHandler;
    }

    void setDefaultKnockerNotificationHandler(KnockerNotificationHandler knockerNotificationHandler) {
        this.defaultKnockerNotificationHandler = knockerNotificationHandler;
    }

    Map<String, KnockerNotificationHandler> getKnockerNotificationHandlerList() {
        return knockerNotificationHandlerList;
    }

    FallbackNotificationHandler getFallbackNotificationHandler() {
        return fallbackNotificationHandler;
    }

    void setFallbackNotificationHandler(FallbackNotificationHandler fallbackNotificationHandler) {
        this.fallbackNotificationHandler = fallbackNotificationHandler;
    }

    KnockerTokenManagerCallback getKnockerTokenManagerCallback() {
        return knockerTokenManagerCallback;
    }

    void setKnockerTokenManagerCallback(KnockerTokenManagerCallback knockerTokenManagerCallback) {
        this.knockerTokenManagerCallback = knockerTokenManagerCallback;
    }

    HttpUrl getKnockerUrl() {
        return knockerUrl;
    }

    /**
     * Returns an empty string, not null, when no token has been saved or after clearTokenCache.
     */
    String getToken() {
        return knockerPreferences.getToken();
    }

    void saveToken(String token) {
        knockerPreferences.setToken(token);
    }

    void clearTokenCache() {
        knockerPreferences.clearToken();
    }

    void setKnockerUrl(HttpUrl knockerUrl) {
        this.knockerUrl = knockerUrl;
    }

    void storeNotification(Context context, KnockerNotification notification) {
        knockerStorage.storeNotification(context, notification);
    }

    KnockerNotification getNotification(Context context, String notificationId) {
        return knockerStorage.getNotification(context, notificationId);
    }

    KnockerNotification getLastNotification(Context context) {
        return knockerStorage.getLastNotification(context);
    }

    void clearStorage(Context context) {
        knockerStorage.clear(context);
    }

    void handleNotificationReceived(Context context, KnockerNotification notification) {
        handleNotificationReceived(context, notification, true);
    }

    /**
     * With shouldBeTracked false the notification is neither reported nor stored again but is
     * still dispatched to a handler; the two-argument overload always passes true.
     */
    void handleNotificationReceived(Context context, KnockerNotification notification, boolean shouldBeTracked) {
        if (shouldBeTracked) {
            knockerTracking.onNotificationReceived(context, getKnockerUrl(), notification);
            storeNotification(context, notification);
        }
        String serviceId = notification.getServiceId();
        // A handler registered for the exact service id wins over the default handler, e.g.
        // service id "chat" with a "chat" entry never reaches the default; a key that maps to null
        // would be passed to the null check below instead.
        if(getKnockerNotificationHandlerList().containsKey(serviceId)) {
            KnockerNotificationHandler notificationHandler = getKnockerNotificationHandlerList().get(serviceId);
            notificationHandler.handleNotificationReceived(context, notification, foregroundCheck.isForeground());
        } else if (getDefaultKnockerNotificationHandler() != null) {
            getDefaultKnockerNotificationHandler().handleNotificationReceived(context,
                    notification, foregroundCheck.isForeground());
        } else {
            Log.d(TAG, "No handler set up");
        }
    }

    /**
     * Covers messages handled as raw RemoteMessage objects; they skip tracking and storage and
     * reach only the fallback handler.
     */
    void handleNotificationReceived(Context context, RemoteMessage remoteMessage) {
        if (getFallbackNotificationHandler() != null) {
            getFallbackNotificationHandler().handleNotification(context, remoteMessage, foregroundCheck.isForeground());
        } else {
            Log.d(TAG, "No default handler for unknown notifications");
        }
    }

    void handleNotificationRead(Context context, KnockerNotification notification) {
        knockerTracking.onNotificationRead(context, getKnockerUrl(), notification);
    }

    /**
     * Takes no URL because KnockerTracking reports dismissals only to the configured event
     * trackers, not to the status tracker.
     */
    void handleNotificationDismissed(Context context, KnockerNotification notification) {
        knockerTracking.onNotificationDismissed(context, notification);
    }

    void subscribeUser(String userId, String siteName, String deviceId, String deviceToken,
            KnockerRequestCallback knockerRequestCallback) {
        knockerClientSubscriber.subscribe(getKnockerUrl(), userId, siteName, deviceId, deviceToken,
                knockerRequestCallback);
    }

    void unsubscribeUser(String userId, String siteName, String deviceId,
                         KnockerRequestCallback knockerRequestCallback) {
        knockerClientSubscriber.unsubscribe(getKnockerUrl(), userId, siteName, deviceId,
                knockerRequestCallback);
    }

    /**
     * Wraps a private SharedPreferences file holding one key, the cached token.
     */
    private static class KnockerPreferences {

        private static final String PREFERENCES_FILE = "knocker";
        private static final String TOKEN = "token";
        private final SharedPreferences preferences;

        KnockerPreferences(Context context) {
            // The application context is used, so which Context the caller passes makes no
            // difference to the file opened.
            preferences = context.getApplicationContext()
                    .getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        }

        String getToken() {
            return preferences.getString(TOKEN, "");
        }

        void setToken(String token) {
            // apply writes to disk in the background, but getToken sees the new value at once
            // through the in-memory preferences.
            preferences.edit().putString(TOKEN, token).apply();
        }

        void clearToken() {
            preferences.edit().remove(TOKEN).apply();
        }
    }
}
