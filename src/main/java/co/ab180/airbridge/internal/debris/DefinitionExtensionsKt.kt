/*
 * Adds extra class names under which a definition also matches lookups. It mutates the
 * definition's own subtype set and returns the same definition for chaining.
 */
package co.ab180.airbridge.internal.debris

import kotlin.reflect.KClass

inline fun <reified T : Any> BeanDefinition<*>.bind(): BeanDefinition<*> = bind(T::class)

fun <T> BeanDefinition<T>.bind(clazz: KClass<*>): BeanDefinition<T> {
    this.getSubTypes().add(clazz.java.name)
    return this
}

fun BeanDefinition<*>.bindAll(vararg classes: KClass<*>): BeanDefinition<*> {
    this.getSubTypes().addAll(classes.map { it.java.name })
    return this
}
