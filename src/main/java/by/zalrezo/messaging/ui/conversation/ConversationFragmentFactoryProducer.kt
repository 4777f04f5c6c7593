/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when the owner
 * exists and provides one, otherwise the given fragment's default factory.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ConversationFragmentFactoryProducer(
    private val activity: Fragment,
    private val owner: Lazy<ViewModelStoreOwner?>
): Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner on first use rather than at construction.
        val value = owner.value
        return value?.let {
            if (value is HasDefaultViewModelProviderFactory)
                value.defaultViewModelProviderFactory
            else
                null
        } ?: run {
            activity.defaultViewModelProviderFactory
        }
    }
}
