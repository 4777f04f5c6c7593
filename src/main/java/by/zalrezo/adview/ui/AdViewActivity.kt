/*
 * Hosts the ad screen. It reads the ad id, two flags and an optional booking price from the
 * launching Intent, and on first creation puts an AdViewFragment built from them into the screen
 * container. The companion functions write those extras under the same keys the properties read.
 * Public calls let the hosted screens open VIN report or payment fragments on the back stack,
 * clear that stack, or show a general error.
 */
package by.zalrezo.adview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import by.zalrezo.adview.R
import by.zalrezo.adview.VinPaymentFragment
import by.zalrezo.adview.VinReportFragment
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.ui.widget.snackbar.Snackbar
import by.zalrezo.resources.R as ResourcesR
import app.analytics9.attachAnalytics
import logging.CrashReporterImpl
import kotlin.LazyThreadSafetyMode

class AdViewActivity : BaseActivity() {

    /**
     * The extras are read lazily on the main thread only, so unsynchronized lazy suffices; a
     * missing AD_ID becomes an empty string.
     */
    private val adId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("AD_ID") ?: ""
    }

    private val showPromoSheet: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("AD_SHOW_PROMO_SHEET", false)
    }

    private val hideShareButton: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("AD_HIDE_SHARE_BUTTON_AND_FIND_ON_ZALREZO", false)
    }

    /**
     * This is null unless the Intent came from createBookingIntent.
     */
    private val bookingPrice by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<AdvertViewFeatureApi.BookingPrice>("AD_PRICE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.adview_activity_ad_view)

        val screenContainerId = R.id.adview_screen_container

        setupScreenContainer(this, screenContainerId)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    screenContainerId,
                    AdViewFragment.newInstance(
                        adId,
                        hideShareButton,
                        showPromoSheet,
                        bookingPrice
                    ).attachAnalytics(intent)
                )
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        CrashReporterImpl.log("AdViewActivity onPause")
    }

    override fun onResume() {
        super.onResume()
        CrashReporterImpl.log("AdViewActivity onResume")
    }

    /**
     * The report sits on the back stack, so Back returns to the ad fragment.
     */
    fun showVinUrl(vinUrl: String) {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.adview_screen_container, VinReportFragment.newInstance(vinUrl))
            .commit()
    }

    /** A failed VIN report request: the general error over the screen. */
    fun showError() {
        // If make returns null, nothing is shown.
        Snackbar.make(this, getString(ResourcesR.string.error_general))?.show()
    }

    /**
     * The payment screen receives this activity's ad id together with the given VIN.
     */
    fun showVinPayment(vin: String) {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.adview_screen_container, VinPaymentFragment.newInstance(adId, vin))
            .commit()
    }

    /**
     * A null name with the inclusive flag pops every back-stack entry, leaving the initial ad
     * fragment, which was committed without addToBackStack.
     */
    fun popAllFragments() = supportFragmentManager
        .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    companion object {
        fun createIntent(
            context: Context,
            adId: String = "",
            hideShareButtonAndFindOnZalrezo: Boolean = false,
            showPromoSheet: Boolean = false
        ): Intent {
            val intent = Intent(context, AdViewActivity::class.java)
            intent.putExtra("AD_ID", adId)
            intent.putExtra("AD_HIDE_SHARE_BUTTON_AND_FIND_ON_ZALREZO", hideShareButtonAndFindOnZalrezo)
            intent.putExtra("AD_SHOW_PROMO_SHEET", showPromoSheet)
            return intent
        }

        fun createBookingIntent(
            context: Context,
            adId: String,
            bookingPrice: AdvertViewFeatureApi.BookingPrice
        ): Intent {
            // This reuses createIntent, so both flags stay false, then adds the price under
            // AD_PRICE.
            val intent = createIntent(context, adId)
            intent.putExtra("AD_PRICE", bookingPrice)
            return intent
        }
    }
}
