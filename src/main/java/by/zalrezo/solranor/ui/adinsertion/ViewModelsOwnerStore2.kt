/*
 * Returns the ViewModelStore of the owner held by the Lazy, resolving that Lazy on the first call
 * if nothing has read it yet.
 */
package by.zalrezo.solranor.ui.adinsertion

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
class ViewModelsOwnerStore2(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
