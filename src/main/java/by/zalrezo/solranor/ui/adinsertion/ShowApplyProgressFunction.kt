/*
 * Bound reference to a fragment's showApplyProgress, usable as a one-argument function that
 * forwards the flag.
 */
package by.zalrezo.solranor.ui.adinsertion

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowApplyProgressFunction(parent: Any?) : FunctionReferenceImpl(
    1, parent, AdvertInsertionFragment::class.java, "showApplyProgress", "showApplyProgress(Z)V", 0
), Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // The bound receiver must be an AdvertInsertionFragment, or this cast throws.
        val fragment = this.receiver as AdvertInsertionFragment
        fragment.showApplyProgress(show)
    }
}
