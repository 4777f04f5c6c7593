/*
 * Turns a batch of orders into history list items, putting a date header before each new day and
 * then one item per order. In append mode the previous items come first, and the batch's first
 * header is dropped when its day equals the last header already present. Work runs on the IO
 * dispatcher.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vasapi.model.VasOrder
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import raltavio.history.intent.HistoryListItem as HistoryItem

class RaltaVioHistoryFormatter(private val dispatchersProvider: DispatcherProvider) {

    // Adds a date header when the order starts a new day compared to the preceding entry.
    private fun addDateHeader(
        items: MutableList<HistoryItem>,
        position: Int,
        order: VasOrder,
        oldSelection: List<HistoryItem>,
        newSelection: List<VasOrder>,
        shouldUseOnlyNewValues: Boolean
    ) {
        // Header text is the ISO local date of createdAt, so days are compared by calendar date
        // only.
        val date = order.createdAt.toLocalDate()
        if (position == 0 && shouldUseOnlyNewValues && oldSelection.isNotEmpty()) {
            // last throws when the old items hold no HeaderDate; any non-empty list returned by
            // format contains one.
            val newestDate = (oldSelection
                .last { it is HistoryItem.HeaderDate } as HistoryItem.HeaderDate).date
            val stringDate = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            // The comparison is on strings: if the last header is 2024-05-01 and the first new
            // order is on 2024-05-01, no header is added.
            if (stringDate != newestDate) {
                items.add(HistoryItem.HeaderDate(stringDate))
            }
        } else if (position > 0) {
            val previousOrderDate = newSelection[position - 1].createdAt.toLocalDate()
            // Only neighbouring orders are compared, so a day that reappears after a different day
            // gets a second header.
            if (!date.atStartOfDay().isEqual(previousOrderDate.atStartOfDay())) {
                items.add(
                    HistoryItem.HeaderDate(date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                )
            }
        } else {
            // The first order of a fresh list, or of an append onto empty old items, always gets a
            // header.
            items.add(
                HistoryItem.HeaderDate(date.format(DateTimeFormatter.ISO_LOCAL_DATE))
            )
        }
    }

    suspend fun format(
        orders: List<VasOrder>,
        oldValues: List<HistoryItem>,
        shouldUseOnlyNewValues: Boolean
    ) = withContext(dispatchersProvider.io) {
        // An empty batch keeps the old items in append mode and returns an empty list otherwise.
        if (orders.isEmpty()) {
            return@withContext if (shouldUseOnlyNewValues) oldValues else emptyList<HistoryItem>()
        }
        buildList<HistoryItem> {
            if (oldValues.isNotEmpty() && shouldUseOnlyNewValues) {
                // Old items are copied first so that new headers and entries follow them.
                addAll(oldValues)
            }
            orders.forEachIndexed { position, order ->
                addDateHeader(this, position, order, oldValues, orders, shouldUseOnlyNewValues)
                // joinToString uses its default ", " separator, so subjects A and B give "A, B".
                val name = order.products.joinToString {
                    it.subject
                }
                val ads = order.products.map { product ->
                    RaltaVioHistoryAds(product.subject, product.ad_id)
                }
                val item = HistoryItem.Item(
                    name = name,
                    ads = ads,
                    cost = order.price,
                    balance = order.balance
                )
                add(item)
            }
        }
    }
}
