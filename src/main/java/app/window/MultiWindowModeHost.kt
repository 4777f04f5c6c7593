package app.window

import androidx.core.util.Consumer

/**
 * Implementations deliver a MultiWindowModeState to every registered listener, and removal must
 * receive the same instance that was added.
 */
public interface MultiWindowModeHost {
    /**
     * Adds a listener that will be called when the activity changes multi-window mode.
     *
     * @param listener The listener to add.
     */
    public fun addOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeState>,
    )

    /**
     * Removes a previously-added listener for multi-window mode changes.
     *
     * @param listener The listener to remove.
     */
    public fun removeOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeState>,
    )
}
