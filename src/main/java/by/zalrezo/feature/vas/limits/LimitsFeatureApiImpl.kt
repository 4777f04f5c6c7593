/*
 * Implements VasLimitsFeatureApi by building intents for the limits screens, handing each call to
 * the matching activity's factory method. Callers get an Intent rather than a started screen, so
 * they decide how to launch it.
 */
package by.zalrezo.feature.vas.limits

import android.content.Context
import android.content.Intent

import by.zalrezo.feature.vas.limits.ui.LimitsActivity
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserActivity
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesActivity
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseActivity
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentActivity
import by.zalrezo.re.mediator.api.VasLimitsFeatureApi
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType

class LimitsFeatureApiImpl : VasLimitsFeatureApi {

    override fun openLimits(context: Context): Intent = LimitsActivity.openLimits(context)

    /**
     * The nullable adId and category are passed through unchanged together with the selected
     * package type.
     */
    override fun limitPayments(context: Context, adId: Long?, category: Long?, selectedLimit: LimitPackageType): Intent {
        return LimitsPaymentActivity.createIntent(context, adId, category, selectedLimit)
    }

    override fun userPackages(context: Context): Intent = UserPackagesActivity.openUserPackages(context)

    /**
     * A null categoryId is forwarded as is, and the purchase activity's factory decides what it
     * means.
     */
    override fun packagePurchase(context: Context, categoryId: Long?): Intent =
        PackagePurchaseActivity.createIntent(context, categoryId)

    override fun chooseCategory(context: Context): Intent {
        return CategoryChooserActivity.createIntent(context)
    }
}
