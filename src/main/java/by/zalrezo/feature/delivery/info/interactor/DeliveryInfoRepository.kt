/*
 * Selects localized text arrays for the delivery info screen by participant role and packs them
 * into a DeliveryInfo. A single instance is shared within the feature scope, and it reads
 * resources through the application context.
 */
package by.zalrezo.feature.delivery.info.interactor

import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import javax.inject.Inject

@PerFeature
class DeliveryInfoRepository @Inject constructor(private val appProvider: AppProvider) {

    fun getDeliveryInfoForState(participantType: ParticipantType): DeliveryInfo {
        val context = appProvider.app()

        val faqInfo: List<String>
        val comparisonInfo: List<String>

        // Only BUYER gets the buyer arrays; every other participant type falls through to the
        // seller arrays.
        if (participantType == ParticipantType.BUYER) {
            faqInfo = context.resources.getStringArray(R.array.delivery_faq_info_buyer).asList()
            comparisonInfo = context.resources.getStringArray(R.array.delivery_comparison_info_buyer).asList()
        } else {
            faqInfo = context.resources.getStringArray(R.array.delivery_faq_info_seller).asList()
            comparisonInfo = context.resources.getStringArray(R.array.delivery_comparison_info_seller).asList()
        }
        return DeliveryInfo(faqInfo, comparisonInfo)
    }
}
