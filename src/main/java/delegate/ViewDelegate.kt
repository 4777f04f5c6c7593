package delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view property resolved by [initializer] on first read and kept until [reset]; a fragment
 * resets its delegates when it gets a new view, so the next read looks the view up again.
 */
class ViewDelegate<in R, out T>(
    private val initializer: (R, KProperty<*>) -> T
) : ReadOnlyProperty<R, T> {

    private object Empty

    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value === Empty) {
            value = initializer(thisRef, property)
        }
        return value as T
    }

    fun reset() {
        value = Empty
    }
}
