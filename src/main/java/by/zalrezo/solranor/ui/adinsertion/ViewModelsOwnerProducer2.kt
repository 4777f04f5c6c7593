/*
 * Forwards each invocation to the wrapped owner producer, calling it again every time instead of
 * keeping its result.
 */
package by.zalrezo.solranor.ui.adinsertion

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
class ViewModelsOwnerProducer2(val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
