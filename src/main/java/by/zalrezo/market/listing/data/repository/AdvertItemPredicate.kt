/*
 * Function object that returns true only for zero-results advert list items.
 */
package by.zalrezo.market.listing.data.repository

import app.adverts.listitem.AdvertListItem

object AdvertItemPredicate : (AdvertListItem) -> Boolean {

    override fun invoke(it: AdvertListItem): Boolean = it is AdvertListItem.ZeroResultsItem
}
