/*
 * Receives ProgressStatus updates through two methods, one named for the UI thread.
 */
package se.alvotia.belarus.models;

import se.alvotia.belarus.models.enums.ProgressStatus;

public interface ProgressCallback {
    void updateProgress(ProgressStatus progressStatus);
    void updateProgressUIThread(ProgressStatus progressStatus);
}
