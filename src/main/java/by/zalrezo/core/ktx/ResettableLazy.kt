/*
 * Property delegate that runs the initializer on first read, caches the result and reruns it after
 * reset().
 */
package by.zalrezo.core.ktx

import app.viewbinding.PropertyGetter
import kotlin.reflect.KProperty

class ResettableLazy<in T, out V>(private val initializer: T.(property: KProperty<*>) -> V) :
    PropertyGetter<T, V> {
    /**
     * A private sentinel marks the empty state, so a null result is still cached.
     */
    private class Uninitialized {
        companion object {
            val UNINITIALIZED = Uninitialized()
        }
    }

    @PublishedApi
    internal var value: Any? = Uninitialized.UNINITIALIZED

    fun reset() {
        value = Uninitialized.UNINITIALIZED
    }

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Uninitialized.UNINITIALIZED) value = initializer(thisRef, property)
        return value as V
    }
}
