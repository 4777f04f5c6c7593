/*
 * Supplies CreationExtras: the explicit producer's result when it returns non-null, otherwise
 * defaults taken from the lazily resolved owner.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ConversationFragmentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner?>
): Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // Reading the Lazy here resolves the owner only when no explicit extras were produced.
            val value = owner.value
            value?.let {
                // A null owner, or one without a default factory, yields CreationExtras.Empty.
                if (value is HasDefaultViewModelProviderFactory)
                    value.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            } ?: CreationExtras.Empty
        }
    }
}
