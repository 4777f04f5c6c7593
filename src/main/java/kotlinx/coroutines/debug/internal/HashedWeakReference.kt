/*
 * Weak reference that stores its referent's hash at construction, so the hash outlives collection.
 */
package kotlinx.coroutines.debug.internal

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

@PublishedApi
internal class HashedWeakReference<T>(
    ref: T?,
    queue: ReferenceQueue<T>
) : WeakReference<T>(ref, queue) {
    @JvmField
    val hash: Int = ref.hashCode()
}
