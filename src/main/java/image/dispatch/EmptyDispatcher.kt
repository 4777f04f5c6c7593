/*
 * A ResultDispatcher whose dispatch delivers nothing to any target.
 */
package image.dispatch

internal class EmptyDispatcher : ResultDispatcher {
    override fun dispatch() = Unit

    val duration: Int
        get() = throw NullPointerException()

    val isExact: Boolean
        get() = throw NullPointerException()
}
