/*
 * Tracks whether the app has a visible activity through one process-wide lifecycle callback: a
 * resume marks it foreground, while a pause schedules a check 500 ms later that clears the flag
 * only if no activity resumed meanwhile. Activity creation also marks a notification read when the
 * launching intent carries its id.
 */
package com.oblera.knocker.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.oblera.knocker.android.model.KnockerNotification;

class ForegroundCheck implements Application.ActivityLifecycleCallbacks {

    private static final long CHECK_DELAY = 500;
    private static final String TAG = ForegroundCheck.class.getName();

    /**
     * Eagerly created singleton; init registers it with the application at most once.
     */
    private static ForegroundCheck instance = new ForegroundCheck();

    /**
     * Starts as background and paused until the first resume.
     */
    private boolean foreground = false, paused = true;
    private Handler handler;
    private Runnable check;

    private boolean registered = false;

    static ForegroundCheck init(Application application) {
        if (!instance.registered) {
            application.registerActivityLifecycleCallbacks(instance);
            instance.registered = true;
        }

        return instance;
    }

    boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        // Cancels a pending check, so moving from activity A to B within the delay never reports
        // background.
        removeCallback();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Any earlier check is dropped first, so at most one delayed check is pending.
        removeCallback();
        postCallback();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            // Knocker.getNotification throws IllegalStateException if Knocker was not initialised.
            String rateMessageId = intent.getStringExtra(Knocker.EXTRA_NOTIFICATION_READ_ID);
            if (rateMessageId != null) {
                KnockerNotification knockerNotification = Knocker.getNotification(activity, rateMessageId);
                if (knockerNotification != null) {
                    Knocker.onMessageRead(activity, knockerNotification);
                }

                // Removed even when no stored notification matches, so the same intent object is
                // not processed twice.
                intent.removeExtra(Knocker.EXTRA_NOTIFICATION_READ_ID);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void postCallback() {
        check = new Runnable() {

            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        };

        getHandler().postDelayed(check, CHECK_DELAY);
    }

    private void removeCallback() {
        if (check != null) {
            getHandler().removeCallbacks(check);
            check = null;
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            // Created lazily on the thread of the first lifecycle callback, the main thread, whose
            // looper runs the delayed checks.
            handler = new Handler();
        }

        return handler;
    }
}
