/*
 * Turns backend delivery data into the formatted texts for the delivery info screen, choosing
 * buyer or seller wording by participant type. The buyer gets an HTML header built from pickup and
 * courier costs and a sub-header built from the money transfer cost. Any other participant type
 * gets no header, a sub-header built from the maximum weight and height, and the seller FAQ list
 * with one entry filled in. String resources are read through the Application that AppProvider
 * supplies.
 */
package by.zalrezo.feature.delivery.info.interactor

import android.app.Application
import android.text.Spanned

import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.backend.entity.data.BEDeliveryData
import by.zalrezo.feature.delivery.info.model.DeliveryInfo
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.kotlin.extensions.spannedFromHtml

import javax.inject.Inject

@PerFeature
class DeliveryInfoFormatter @Inject constructor(private val appProvider: AppProvider) {

    fun getDeliveryInfoForState(participantType: ParticipantType, deliveryData: BEDeliveryData): DeliveryInfo {
        val app: Application = appProvider.app()
        // Both branches give the Triple explicit type arguments so that the header can be null in
        // the seller case.
        val (header, headerSub, faqInfo) =
                when {
                    // Only BUYER takes this branch, and every other ParticipantType value falls
                    // through to the seller branch.
                    participantType == ParticipantType.BUYER -> {
                        val data = deliveryData.buyer
                        val buyerDeliveryTmp = app.getString(
                                R.string.delivery_buyer_header_cost,
                                data.deliveryCostPickup,
                                data.deliveryCostCourier)

                        val sub = app.getString(R.string.delivery_buyer_header_cost_additional, data.deliveryCostMoneyTransfer)
                        Triple<CharSequence?, Spanned, List<String>>(
                                buyerDeliveryTmp.spannedFromHtml(),
                                sub.spannedFromHtml(),
                                app.resources.getStringArray(R.array.delivery_faq_info_buyer).asList())
                    }

                    else -> {
                        val data = deliveryData.seller
                        val sellerDeliveryTmp = app.getString(
                                R.string.delivery_seller_header_additional,
                                data.deliveryMaxWeight,
                                data.deliveryMaxHeight)

                        // The third seller FAQ entry is a format string for the courier pickup cost
                        Triple<CharSequence?, Spanned, List<String>>(null,
                                sellerDeliveryTmp.spannedFromHtml(),
                                app.resources.getStringArray(R.array.delivery_faq_info_seller).toMutableList().apply {
                                    // This is done on a mutable copy of the resource array, which
                                    // must hold at least three entries or the indexing throws.
                                    // String.format uses the default locale.
                                    this[2] = String.format(this[2], data.pickupCostCourier)
                                })
                    }
                }
        return DeliveryInfo(header, headerSub, faqInfo)
    }
}
