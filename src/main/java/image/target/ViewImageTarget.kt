package image.target

import android.view.View

/**
 * [ImageCallbacks] bound to a view.
 */
interface ViewImageTarget<T : View?> : ImageCallbacks {
    /**
     * May be null when no view is bound.
     */
    val view: T?
}
