package app.window

import android.content.res.Configuration

/**
 * Properties describing the state of picture-in-picture mode.
 */
public class PictureInPictureModeState(

    /**
     * @return true if the Activity is currently in picture-in-picture mode, or false if the Activity
     * is not in picture-in-picture mode.
     */
    public val isInPictureInPictureMode: Boolean,
) {
    /**
     * The [Configuration] of the [Activity], available when [isInPictureInPictureMode] changes.
     */
    public var configuration: Configuration? = null

    /**
     * Module-internal path that pairs the new mode with its configuration, while public callers
     * get a null configuration unless they assign one.
     */
    internal constructor(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) : this(isInPictureInPictureMode) {
        // Kept as the same object the caller passed, so it is not an independent snapshot.
        configuration = newConfig
    }
}
