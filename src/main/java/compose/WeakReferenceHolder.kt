/*
 * Holds a value only weakly, so getReference returns null once it is collected or cleared.
 */
package compose

import java.lang.ref.WeakReference

class WeakReferenceHolder<T>(reference: T) {
    @JvmField
    val reference: WeakReference<T> = WeakReference(reference)

    fun clear() {
        reference.clear()
    }

    fun getReference() = reference.get()

}
