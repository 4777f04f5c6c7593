package by.zalrezo.core.android.arch

/**
 * A value sent once from a view model to its screen through LiveData: a message, an error, a
 * navigation request. [data] is the value itself (a resource may carry none);
 * [getContentIfNotHandled] hands it out only on the first call, so an event re-delivered after a
 * configuration change is not acted on twice.
 */
class Resource<out T>(val data: T?) {

    var hasBeenHandled: Boolean = false
        private set

    /** The same as [data]. */
    val value: T?
        get() = data

    /** Returns the value and marks it handled; null once it has been handled. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return data
    }

    /** The value, whether handled or not. */
    fun content(): T? = data
}
