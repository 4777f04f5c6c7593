/*
 * Decides on the io dispatcher whether an advert gets buy-button data. Only a company advert that
 * is not the viewer's own and is e-commerce yields BuyButtonData, and a view event is tracked
 * unless the account is in preview mode. Any exception is logged and turns into null.
 */
package by.zalrezo.adview.data.interactor

import app.account.AccountInfo
import analytics.AnalyticsTracker
import by.zalrezo.adview.analytics.EcomButtonViewed
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import adview.models.BuyButtonModel

open class GetB2cDataInteractor(
    private val accountInfo: AccountInfo,
    private val tracker: AnalyticsTracker,
    private val dispatchers: DispatcherProvider
) {

    open suspend operator fun invoke(advert: AdvertAV): BuyButtonModel.BuyButtonData? {
        return withContext(dispatchers.io) {
            try {
                // Own adverts and non-company adverts return before any tracking.
                if (!advert.isCompanyAdvert || advert.isMy) {
                    return@withContext null
                }

                if (advert.isEcom) {
                    val isPreviewMode = accountInfo.isCompanyAd

                    if (!isPreviewMode) {
                        tracker.track(EcomButtonViewed(advert.analyticsData))
                    }

                    // The second argument is the negated preview flag, so a company account gets
                    // false there and no tracked event.
                    return@withContext BuyButtonModel.BuyButtonData(advert.id, !isPreviewMode, 0, false)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

            // Reached by non-ecom company adverts and by caught failures.
            return@withContext null
        }
    }
}
