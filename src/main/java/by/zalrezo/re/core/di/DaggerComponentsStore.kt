/*
 * Caches component objects keyed by their class's simple name, so a later put of an object with
 * the same simple name replaces the earlier one.
 */
package by.zalrezo.re.core.di

class DaggerComponentsStore {
    private val components = hashMapOf<String, Any>()

    fun <T> get(component: Class<T>): T? {
        return components[component.simpleName] as T?
    }

    fun put(component: Any) {
        components[component.javaClass.simpleName] = component
    }
}
