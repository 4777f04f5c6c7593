/*
 * Exposes a sequence and its size; by default, the count walks every element.
 */
package app.sequence

interface CountedSequence<T> {
    val sequence: Sequence<T>
    val count: Int
        get() = sequence.count()
}
