/*
 * Builds an Intent to deactivate an advert; callers must handle a null result.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo

interface DeactivationFeatureApi {
    fun deactivateAd(context: Context, advertInfo: AdvertInfo): Intent?
}
