/*
 * Serves the mediator's DeactivationFeatureApi by building an Intent for DeactivationActivity from
 * the advert's id, category and subject. It returns that Intent without starting the activity.
 */
package by.zalrezo.deactivation

import android.content.Context
import android.content.Intent

import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.re.mediator.api.DeactivationFeatureApi
import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo

class DeactivationFeatureApiImpl : DeactivationFeatureApi {
    override fun deactivateAd(context: Context, advertInfo: AdvertInfo): Intent =
        DeactivationActivity.createIntent(context, advertInfo.adId, advertInfo.category, advertInfo.subject)
}
