/*
 * Exposes a current non-null value and a way to replace it.
 */
package app.storage4

interface ValueHolder<T : Any> {

    fun update(data: T)

    val value: T
}
