/*
 * Bound reference to a fragment's showState, usable as a one-argument function that passes each
 * State straight through.
 */
package by.zalrezo.solranor.ui.adinsertion

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowStateFunction(parent: Any?) : FunctionReferenceImpl(
    1, parent, AdvertInsertionFragment::class.java, "showState", "showState(Lby/zalrezo/solranor/ui/adinsertion/AdvertInsertVM${'$'}State;)V", 0
), Function1<AdvertInsertVM.State, Unit> {
    override fun invoke(state: AdvertInsertVM.State) {
        // The bound receiver must be an AdvertInsertionFragment, or this cast throws.
        val fragment = this.receiver as AdvertInsertionFragment
        fragment.showState(state)
    }
}
