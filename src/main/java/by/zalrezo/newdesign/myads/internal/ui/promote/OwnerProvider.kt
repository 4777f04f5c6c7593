/*
 * Forwards each call to the wrapped lambda, so the owner is looked up anew every time.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
