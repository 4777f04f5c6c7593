package activity.subscription;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Hook attached to an activity; both methods may throw any Throwable, so callers must handle
 * checked errors too.
 */
public interface ActivitySubscriber {

    /**
     * @param activity Activity to subscribe to
     * @throws Throwable in case of error
     */
    void subscribe(@NonNull Activity activity) throws Throwable;

    /**
     * @param activity Activity to unsubscribe from
     * @throws Throwable in case of error
     */
    void unsubscribe(@NonNull Activity activity) throws Throwable;
}
