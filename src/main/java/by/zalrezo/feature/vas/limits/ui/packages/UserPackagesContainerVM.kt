/*
 * Handles the user-packages container actions: init logs a packages-loaded event through the
 * tracker, and each click handler builds an intent and starts it on the context it is given.
 */
package by.zalrezo.feature.vas.limits.ui.packages

import android.content.Context
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker as LimitsTracker

class UserPackagesContainerVM(
    private val mediator: Mediator,
    private val limitsTracker: LimitsTracker
) : BaseViewModel() {

    fun init() {
        limitsTracker.logUserPackagesLoaded()
    }

    fun onBuyNewPackageClick(context: Context?) {
        // A null context makes the click do nothing, because the intent is built only after a
        // context exists.
        if (context != null) {
            context.startActivity(mediator.vasLimits().packagePurchase(context))
        }
    }

    fun onAdditionalLimitsInfoClick(context: Context?) {
        if (context != null) {
            context.startActivity(WebViewActivity.openUrl(context, ADDITIONAL_LIMITS_INFO_URL))
        }
    }

    companion object {
        private const val ADDITIONAL_LIMITS_INFO_URL = "https://support.marketplace.example/hc/ru/articles/360000616357"
    }
}
