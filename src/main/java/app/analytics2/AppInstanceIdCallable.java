/*
 * Blocks the calling thread until FirebaseAnalytics returns the app instance ID. Tasks.await
 * throws on the main thread and wraps task failures in ExecutionException.
 */
package app.analytics2;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        return com.google.android.gms.tasks.Tasks.await(analytics.getAppInstanceId());
    }
}
