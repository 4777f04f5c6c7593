/*
 * Static entry point for the push notification library: init builds a KnockerInstance from a
 * KnockerConfig and keeps it in a static field, and every other method forwards to that instance.
 * Token updates, incoming Firebase messages, read and dismiss events, handler registration and
 * user subscription all pass through it. Most methods first call checkInitialized, but several use
 * the instance directly, so init must run before any call.
 */
package com.oblera.knocker.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;
import com.oblera.knocker.android.api.subscribe.KnockerRequestCallback;
import com.oblera.knocker.android.exceptions.NonValidNotificationException;
import com.oblera.knocker.android.model.KnockerNotification;

import okhttp3.HttpUrl;

public final class Knocker {

    /**
     * Intent extra keys; the read id is consumed by ForegroundCheck when an activity is created.
     */
    public static final String EXTRA_NOTIFICATION_ID = "knocker_notification_id";
    public static final String EXTRA_NOTIFICATION_READ_ID = "knocker_notification_read_id";
    public static final String EXTRA_NOTIFICATION_DISMISSED_ID = "knocker_notification_dismissed_id";
    public static final String EXTRA_NOTIFICATION_SNOOZED_ID = "knocker_notification_snoozed_id";
    public static final String EXTRA_NOTIFICATION_SNOOZED_TIME = "knocker_notification_snoozed_time";

    /**
     * Request code given to the Play services error dialog and returned to the activity's result
     * callback.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private static final String TAG = Knocker.class.getSimpleName();
    /**
     * Set by each init call; a second init replaces the previous instance along with any handlers
     * set on it.
     */
    private static KnockerInstance instance;

    private Knocker() {
    }

    /**
     * It is strongly recommended to use the application context instead of an activity context
     * to initialize the library.
     *
     * @param application should be called to the application context in the {@link Application} class
     */
    public static void init(Application application) {
        init(application, new KnockerConfig());
    }

    /**
     * If you pass a context, this needs to belong to the {@link Application} class,
     * if doesn't follow this rule, we will not be able to init Knocker correctly.
     * It is strongly recommended to use the application context instead of an activity context
     * to initialize the library. On this context you can init all your third party library that
     * don't need an Activity.
     *
     * @param context should be called from the application context of the application
     */
    public static void init(Context context) {
        Log.w(TAG, "Initializing with context, although is recommended to use the application class instead");
        // Only the application context is used, so passing an activity still initialises with the
        // Application.
        Context applicationContext = context.getApplicationContext();
        // A context whose application context is not an Application is rejected.
        if (!(Application.class.isInstance(applicationContext))) {
            throw new IllegalArgumentException("Can't get the application from the context");
        }

        init((Application) applicationContext);
    }

    public static void init(Application application, KnockerConfig knockerConfig) {
        instance = new KnockerInstance(application, knockerConfig);
    }

    public static void switchKnockerEnvironment(String URL) throws IllegalArgumentException {
        // HttpUrl.parse returns null for malformed URLs and for schemes other than http and https,
        // which becomes IllegalArgumentException.
        HttpUrl baseURL = HttpUrl.parse(URL);
        if (baseURL == null) {
            throw new IllegalArgumentException(String.format("Knocker URL is not valid: %s", URL));
        }

        // Requires a prior init, because the instance is used without checkInitialized.
        instance.setKnockerUrl(baseURL);
    }

    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        // Returns false for any non-success result; a dialog is shown only for user-resolvable
        // errors and only when the context is an Activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                if (Activity.class.isInstance(context)) {
                    apiAvailability.getErrorDialog((Activity) context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                            .show();
                }
            } else {
                Log.i(TAG, "This device is not supported.");
            }

            return false;
        }

        return true;
    }

    public static void setTokenManagerCallback(KnockerTokenManagerCallback knockerTokenManagerCallback) {
        checkInitialized();

        instance.setKnockerTokenManagerCallback(knockerTokenManagerCallback);
    }

    static void clearTokenCache() {
        instance.clearTokenCache();
    }

    /**
     * Stores a new token and notifies the token callback; empty or unchanged tokens are ignored
     * with no callback.
     */
    static void saveToken(String token) {
        String savedToken = instance.getToken();
        // Computed before saving, so it tells whether this is the first token or a replacement.
        boolean thereWasSavedToken = !TextUtils.isEmpty(savedToken);

        if (TextUtils.isEmpty(token) || token.equals(savedToken)) {
            return;
        }

        instance.saveToken(token);

        // For example, with no saved token, "abc" calls onTokenGenerated("abc"); with "abc" saved,
        // "def" calls onTokenRefreshed("abc", "def").
        if (!thereWasSavedToken) {
            Log.d(TAG, "Token generated (and available)");
            if (instance.getKnockerTokenManagerCallback() != null) {
                instance.getKnockerTokenManagerCallback().onTokenGenerated(token);
            }
        } else {
            Log.d(TAG, "Token refreshed");
            if (instance.getKnockerTokenManagerCallback() != null) {
                instance.getKnockerTokenManagerCallback().onTokenRefreshed(savedToken, token);
            }
        }

    }

    public static void onTokenRefresh(String refreshedToken) {
        checkInitialized();

        saveToken(refreshedToken);
    }

    public static String getToken() {
        checkInitialized();

        return instance.getToken();
    }

    public static void setNotificationHandler(KnockerNotificationHandler knockerNotificationHandler) {
        checkInitialized();

        instance.setDefaultKnockerNotificationHandler(knockerNotificationHandler);
    }

    public static void setNotificationHandlerFor(String action, KnockerNotificationHandler knockerNotificationHandler) {
        checkInitialized();

        // Handlers are keyed by action; registering the same action again replaces the earlier
        // handler.
        instance.getKnockerNotificationHandlerList().put(action, knockerNotificationHandler);
    }

    public static String onMessageReceived(Context context, RemoteMessage remoteMessage) {
        checkInitialized();

        NotificationMessageExtractor extractor = new NotificationMessageExtractor();
        try {
            KnockerNotification knockerNotification = extractor.extract(remoteMessage);

            // A valid Knocker message is handled with the default notification enabled, and its id
            // is returned.
            onMessageReceived(context, knockerNotification, true);

            return knockerNotification.getNotificationId();
        } catch (NonValidNotificationException e) {
            Log.d(TAG, "Notification not valid from Knocker");
            // Messages that are not Knocker notifications are handed on as the raw RemoteMessage,
            // and the caller gets an empty string instead of an id.
            instance.handleNotificationReceived(context, remoteMessage);

            return "";
        }
    }

    /**
     * Package-level variant that lets callers inside the library choose whether the default
     * notification is shown; it skips checkInitialized.
     */
    static void onMessageReceived(Context context, KnockerNotification knockerNotification, boolean showDefaultNotification) {
        instance.handleNotificationReceived(context, knockerNotification, showDefaultNotification);
    }

    public static void onMessageRead(Context context, KnockerNotification knockerNotification) {
        checkInitialized();

        instance.handleNotificationRead(context, knockerNotification);
    }

    public static void onMessageDismissed(Context context, KnockerNotification knockerNotification) {
        checkInitialized();

        instance.handleNotificationDismissed(context, knockerNotification);
    }

    public static void setFallbackNotificationHandler(FallbackNotificationHandler fallbackNotificationHandler) {
        checkInitialized();

        instance.setFallbackNotificationHandler(fallbackNotificationHandler);
    }

    public static KnockerNotification getNotification(Context context, String notificationId) {
        checkInitialized();

        return instance.getNotification(context, notificationId);
    }

    /**
     * Like clearStorage and the subscription methods, this uses the instance without
     * checkInitialized.
     */
    public static KnockerNotification getLastNotification(Context context) {
        return instance.getLastNotification(context);
    }

    public static void clearStorage(Context context) {
        instance.clearStorage(context);
    }

    /**
     * Convenience overloads fill the missing email and callback with null before delegating.
     */
    public static void subscribeUser(String project, String userId, String segment) {
        subscribeUser(project, userId, null, segment, null);
    }

    /**
     * This overload and the one taking an email differ only in the fourth parameter's type, so a
     * bare null there is ambiguous and does not compile without a cast.
     */
    public static void subscribeUser(String project, String userId, String segment, KnockerRequestCallback callback) {
        subscribeUser(project, userId, null, segment, callback);
    }

    public static void subscribeUser(String project, String userId, String authurThinkEmail, String segment) {
        subscribeUser(project, userId, authurThinkEmail, segment, null);
    }

    /**
     * Every subscribe overload ends here; a null callback is passed on to the instance unchanged.
     */
    public static void subscribeUser(String project, String userId, String authurThinkEmail, String segment, KnockerRequestCallback callback) {
        instance.subscribeUser(project, userId, authurThinkEmail, segment, callback);
    }

    public static void unsubscribeUser(String project, String userId, String segment) {
        unsubscribeUser(project, userId, segment, null);
    }

    public static void unsubscribeUser(String project, String userId, String segment, KnockerRequestCallback callback) {
        instance.unsubscribeUser(project, userId, segment, callback);
    }

    /**
     * Throws IllegalStateException before any instance access when init has not run.
     */
    private static void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException("Knocker must be initialized, call Knocker.init(context) in the Application class, or in the first Activity");
        }
    }
}
