/*
 * Enqueues an androidx.work request under a unique work name.
 */
package work;

import androidx.annotation.NonNull;
import androidx.work.WorkRequest;

public interface WorkEnqueuer {
    void enqueue(@NonNull String uniqueWorkName, @NonNull WorkRequest workRequest);
}
