/*
 * Converts a buyers response into a BuyersWithAdName. Each buyer goes through mapBuyer, and the
 * results are split by their enabled flag, with the original order kept in both halves. The
 * response's ad subject becomes the ad name.
 */
package feedback4

import app.format2.DateFormatter
import app.resources.StringProvider
import by.zalrezo.feedbacks.backend.model.buyers.BuyerResponse
import by.zalrezo.feedbacks.backend.model.buyers.BuyersResponse
import ixlevia.BuyersWithAdName
import ixlevia.IxleViaItemData

class BuyerFeedbackMapper(private val resourcesProvider: StringProvider) {
    fun mapModel(model: BuyersResponse): BuyersWithAdName {
        val all = model.buyers.map(::mapBuyer)
        // Разделяем: доступные к оценке (enabled = true) и остальные.
        val (enabled, disabled) = all.partition { it.enabled }
        return BuyersWithAdName(
            adName = model.adSubject,
            enabledBuyers = enabled,
            disabledBuyers = disabled
        )
    }

    /**
     * A null name and a null formatted date both become empty strings. Every item starts
     * unselected, and a buyer who was already rated is disabled.
     */
    fun mapBuyer(item: BuyerResponse): IxleViaItemData {
        return IxleViaItemData(
            id = item.id,
            name = item.name ?: "",
            avatarUrl = item.avatar,
            lastMessage = item.preview,
            date =  DateFormatter.formatTimeAgoLocalized(resourcesProvider, item.date) ?: "",
            isSelected = false,
            enabled = !item.alreadyRated
        )
    }
}
