/*
 * Returns the ViewModelStore of the lazily resolved owner; a null owner throws
 * NullPointerException through the non-null assertion.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ConversationFragmentViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner?>
): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val value = owner.value
        return value!!.viewModelStore
    }
}
