/*
 * Picks creation extras for a view model. It uses the producer's extras if it returns any, else
 * the owner's defaults when the owner has a default factory, else empty ones; the lazy owner is
 * resolved only in the fallback.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(private val producerExtras :(() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        producerExtras?.invoke()?.let {
            return it
        }

        val o = owner.value
        return if (o is HasDefaultViewModelProviderFactory) {
            o.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
