package app.viewbinding

import kotlin.reflect.KProperty

/**
 * An interface to resolve properties while allowing to get them.
 *
 * @param T the type of the owner of the property, or contravariant supertype of it.
 * @param V the type of the property, or its supertype.
 */
interface PropertyGetter<in T, out V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
