package app.window

import android.content.res.Configuration

/**
 * Properties describing the state of multi-window mode.
 */
public class MultiWindowModeState(

    /**
     * @return true if the Activity is currently in multi-window mode, or false if the Activity is
     * not in multi-window mode.
     */
    public val isInMultiWindowMode: Boolean,
) {
    /**
     * The [Configuration] of the [Activity], available when [isInMultiWindowMode] changes.
     */
    public var configuration: Configuration? = null

    /**
     * Only code in this module can attach a configuration at construction, while the public
     * constructor always leaves it null until assigned.
     */
    internal constructor(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration,
    ) : this(isInMultiWindowMode) {
        // Stored as given, not copied, so later changes to that object show through here.
        configuration = newConfig
    }
}
