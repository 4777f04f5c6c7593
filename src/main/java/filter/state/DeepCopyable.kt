/*
 * Contract for values that can produce an independent copy of themselves.
 */
package filter.state

interface DeepCopyable<T> {
    fun deepCopy(): DeepCopyable<T>
}
