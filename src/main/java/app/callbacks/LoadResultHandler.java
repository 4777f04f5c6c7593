/*
 * Callback receiving a load outcome flagged by isLastVisibleItem.
 */
package app.callbacks;

public interface LoadResultHandler {
    void handleLoadResult(boolean isLastVisibleItem);
}
