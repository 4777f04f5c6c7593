/*
 * Resolves the lazy owner on the first call and returns its view model store.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
