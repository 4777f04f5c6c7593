/*
 * Fans notification lifecycle events out to a KnockerStatusEventTracker and to the event trackers
 * given in the config. For received and read events the status tracker is called first, with the
 * base URL, and then each configured tracker in list order; dismissals go only to the configured
 * trackers. The constructor only logs whether SPTKnockerEventTracker is on the classpath; it never
 * registers it.
 */
package com.oblera.knocker.android;

import android.content.Context;
import android.util.Log;

import com.oblera.knocker.android.api.status.KnockerStatusEventTracker;
import com.oblera.knocker.android.model.KnockerNotification;
import com.oblera.knocker.android.tracking.KnockerEventTracker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

final class KnockerTracking {

    private static final String TAG = KnockerTracking.class.getSimpleName();
    /**
     * The caller's trackers are copied into this list, so later changes to that list have no
     * effect here; a null list means no trackers.
     */
    private final List<KnockerEventTracker> knockerEventTrackers = new ArrayList<>();
    private final KnockerStatusEventTracker knockerStatusEventTracker;

    KnockerTracking(List<KnockerEventTracker> trackers) {
        // Presence of the class is only logged; apps still have to put an SPTKnockerEventTracker
        // instance in the config themselves.
        if (DependenciesClassChecker.isSPTKnockerEventTrackerPresent()) {
            Log.d(TAG, "SPTKnockerEventTracker found, make sure to add it to the event " +
                    "tracker manager");
        } else {
            Log.e(TAG, "SPTKnockerEventTracker not found. " +
                    "Make sure you include it in your dependencies," +
                    "so you can get insights information when the notifications are received");
        }

        if (trackers != null) {
            knockerEventTrackers.addAll(trackers);
        }
        knockerStatusEventTracker = new KnockerStatusEventTracker();
    }

    void onNotificationReceived(Context context, HttpUrl url, KnockerNotification notification) {
        knockerStatusEventTracker.onNotificationReceived(url, notification);
        for (KnockerEventTracker tracker : knockerEventTrackers) {
            tracker.onNotificationReceived(context, notification);
        }
    }

    void onNotificationRead(Context context, HttpUrl url, KnockerNotification notification) {
        knockerStatusEventTracker.onNotificationRead(url, notification);
        for (KnockerEventTracker tracker : knockerEventTrackers) {
            tracker.onNotificationRead(context, notification);
        }
    }

    /**
     * No URL is taken, so the status tracker is never told about dismissals.
     */
    void onNotificationDismissed(Context context, KnockerNotification notification) {
        for (KnockerEventTracker tracker : knockerEventTrackers) {
            tracker.onNotificationDismissed(context, notification);
        }
    }
}
