/*
 * Moves the head of the advert list into the shared item list and lowers the shared remaining
 * counter; an empty list changes nothing.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.core.ktx.removeFirstOrNull
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlin.jvm.internal.Ref

internal class CollectFirstAdvert(
    private val adverts: MutableList<ListingItem.AdvertItem>,
    private val items: MutableList<ListingItem>,
    private val remaining: Ref.IntRef
) : () -> Unit {
    override fun invoke() { collectFirstAdvert() }

    private fun collectFirstAdvert() {
        // Unlike the fallback path in the collect-adverts action, an empty list leaves the counter
        // untouched.
        adverts.removeFirstOrNull()?.let {
            items += it
            remaining.element--
        }
    }
}
