/*
 * Holds an advert's parent, category and list ids, any of which may be null.
 */
package by.zalrezo.re.listing.analytics.events

data class AdvertDataEvent(
    val parentId: Long?,
    val categoryId: Long?,
    val listId: Long?
)
