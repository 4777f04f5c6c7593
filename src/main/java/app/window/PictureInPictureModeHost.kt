package app.window

import androidx.core.util.Consumer

/**
 * Implementations deliver a PictureInPictureModeState on each mode change, and removal needs the
 * same listener instance that was added.
 */
public interface PictureInPictureModeHost {
    /**
     * Adds a listener that will be called when the activity changes picture-in-picture mode.
     *
     * @param listener The listener to add.
     */
    public fun addOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeState>,
    )

    /**
     * Removes a previously-added listener for picture-in-picture mode changes.
     *
     * @param listener The listener to remove.
     */
    public fun removeOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeState>,
    )
}
