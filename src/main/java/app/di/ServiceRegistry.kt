/*
 * Declares a source of service instances keyed by their class.
 */
package app.di

interface ServiceRegistry {
    fun getServices(): Map<Class<*>, Any>
}
