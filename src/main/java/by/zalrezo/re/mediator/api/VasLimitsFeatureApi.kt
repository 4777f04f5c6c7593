/*
 * Builds Intents for the limit and package screens. limitPayments requires a LimitPackageType, but
 * its adId and category may be null, and categoryId in packagePurchase defaults to null.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType

interface VasLimitsFeatureApi {
    fun chooseCategory(context: Context): Intent
    fun limitPayments(context: Context, adId: Long?, category: Long?, selectedLimit: LimitPackageType): Intent
    fun openLimits(context: Context): Intent
    fun userPackages(context: Context): Intent
    fun packagePurchase(context: Context, categoryId: Long? = null): Intent
}
