/*
 * Yields the CreationExtras for creating a view model, preferring an explicit extras producer over
 * the owner's defaults.
 */
package by.zalrezo.solranor.ui.adinsertion

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

@Suppress("ClassName", "RemoveExplicitTypeArguments")
class ViewModelsExtrasProducer3(val extrasProducer: (() -> CreationExtras)?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer wins outright; only when it is null is the lazy owner read, which
        // resolves it at this point.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                // An owner without a default factory contributes no extras, so Empty is returned.
                owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
