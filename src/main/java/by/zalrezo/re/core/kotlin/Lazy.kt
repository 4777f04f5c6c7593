/*
 * Property delegate that computes its value on the first read and caches it until invalidate
 * restores the private EMPTY marker. A marker is used instead of null, so a null result stays
 * cached as well.
 */
package by.zalrezo.re.core.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }

        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    fun invalidate() {
        value = EMPTY
    }

    private object EMPTY
}
