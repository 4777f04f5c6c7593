/*
 * Wraps another owner producer and returns its result on each call, adding no caching or checks.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.lifecycle.ViewModelStoreOwner

private class ConversationFragmentViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
): Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
