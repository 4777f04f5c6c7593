/*
 * Parses launch extras written by createIntent into lazy properties, injects collaborators through
 * a feature component, and on creation composes either a purchase screen or an info screen, both
 * supplied by the injected mediator. Data goes one way, from the intent extras through the chosen
 * mediator call, which reports back through the private callbacks. Those callbacks end the
 * activity, and an upsell completion or a checkout from a non-editable source also starts a
 * follow-up screen. The injected fields are read only by content composed in onCreate, so
 * injection must have run by then.
 */
package by.zalrezo.vas.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.Composable
import app.ads.Tab
import app.di4.activityDependencies
import app.vas.analytics.VasPremiumTracker
import app.vas.di.DaggerVasComponent as DaggerVasFeatureComponent
import app.vas.di.VasFeatureComponent
import app.vas.di.VasFeatureDependencies
import app.vas.tip.WelriLiaDescriptionView as dorsaNix
import app.vas.tips.DorsaNixProvider
import analytics.AnalyticsTracker
import app.mediator.FeatureProvider
import app.theme2.PrimaryBase
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.prefs.AppPreferences
import app.vas.ui.VasActivityComposables
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.mediator.api.vas.isAvailable
import by.zalrezo.mediator.api.vas.isFlaggedForInsertion
import by.zalrezo.mediator.api.vas.isMyAdsPromoted
import by.zalrezo.mediator.api.vas.isNotEditableSource
import by.zalrezo.sharedmodels.entity.vas.VasType
import javax.inject.Inject

class VasActivity : BaseActivity() {

    /**
     * Each extra is parsed once, on first read; the NONE mode skips locking, so these are read
     * only from the main thread. The safe cast yields null when the key is absent or holds another
     * type.
     */
    private val vasType: VasType? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getSerializable("VAS_TYPE") as? VasType }
    private val vasSubtype: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString("VAS_SUBTYPE") }

    private val comesFrom: ComesFrom? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getParcelable<ComesFrom>("KEY_COMES_FROM") }

    /**
     * Falls back to true only when the intent has no extras at all; Bundle.getBoolean returns
     * false for a missing key in a bundle that does exist.
     */
    private val showUpSale: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getBoolean("KEY_SHOW_UP_SALE") ?: true }

    /**
     * An absent array becomes empty, which makes firstAdId null and the selected list empty
     * instead of failing.
     */
    private val adIdArray: LongArray by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getLongArray("KEY_ADID_ARRAY") ?: LongArray(0) }

    private val requestId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString("KEY_REQUEST_ID") }
    /**
     * For an array [42, 7] this is 42; the later ids reach only the purchase screen's selected
     * list.
     */
    private val firstAdId: Long? by lazy(LazyThreadSafetyMode.NONE) { adIdArray.firstOrNull() }
    private val productId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString("KEY_PRODUCT_ID") }

    /**
     * Built on first access, normally from injectDependencies; the cast throws if the registered
     * dependencies are not a VasFeatureDependencies.
     */
    val featureComponent: VasFeatureComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerVasFeatureComponent.factory().create(
            activityDependencies()[VasFeatureDependencies::class.java] as VasFeatureDependencies
        )
    }

    override fun injectDependencies() {
        featureComponent.injectVasActivity(this)
    }

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    internal lateinit var featureRouter: VasPremiumTracker

    @Inject
    lateinit var imageLoader: AnalyticsTracker

    @Inject
    lateinit var tipFormatter: DorsaNixProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
        ) {
            // Branch order matters: HIGHLIGHT wins even when a product id is set, and it always
            // opens as a non-inner purchase. With productId "p1" and no type, the second branch
            // runs; with "p1", a non-highlight type and no subtype, none of the purchase branches
            // match and the info screen is shown.
            when {
                vasType == VasType.HIGHLIGHT -> {
                    composePaymentsWidget()
                }

                productId != null && vasType == null -> {
                    composePaymentsWidget(comesFrom.isMyAdsPromoted())
                }

                productId != null && vasType != null && vasSubtype != null -> {
                    composePaymentsWidget(comesFrom.isMyAdsPromoted())
                }

                else -> {
                    composeVasScreen()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The event is still passed on to super, so its return value decides whether the item
            // counts as handled.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Composable
    @Suppress("LongMethod")
    fun composePaymentsWidget(
        isInnerPurchase: Boolean = false,
    ) {
        // categoryID is requestId parsed as a number, and non-numeric text gives null. Completion
        // leads to the upsell flow, dismissal just finishes, and checkout goes through
        // onCheckoutComplete.
        mediator.vasPurchaseLauncher.openVasPurchaseScreen(
            productID = productId,
            adId = firstAdId,
            categoryID = requestId?.toLongOrNull(),
            selectedProactID = adIdArray.toList(),
            vasType = vasType,
            productSubType = if (vasType == VasType.HIGHLIGHT) {
                // Highlight purchases send the type's title as subtype, ignoring any subtype
                // extra.
                VasType.HIGHLIGHT.title
            } else {
                vasSubtype
            },
            comesFrom = comesFrom,
            isDeliveryEnabled = isInnerPurchase,
            showBookingFreePeriod = intent.extras?.getBoolean("KEY_SHOW_BOOKING_FREE_PERIOD_VIEW") ?: false,
            topLess = comesFrom.isFlaggedForInsertion(),
            paymentType = null,
            header = VasActivityComposables.paymentsWidgetHeader,
            footer = {
                if (vasType == VasType.HIGHLIGHT) {
                    // The tip footer appears only for highlight purchases, worded according to
                    // whether the source is ad insertion or edit; its action does nothing.
                    dorsaNix(
                        tipItem = tipFormatter.buildDorsaNix(
                            vasType = VasType.HIGHLIGHT,
                            isFromAdInsertionOrEdit = comesFrom.isAdEditOrInsertion(),
                        ),
                        onAction = {},
                    )
                }
            },
            onCompleted = ::launchUpsell,
            onDismissed = ::finishActivity,
            openBuyVasPurchaseScreen = ::onCheckoutComplete,
        )
    }

    @Composable
    fun composeVasScreen() {
        // Unlike the purchase screen, delivery comes from its own extra, and the booking free
        // period is always off.
        mediator.vasNavigator.showVasInfo(
            comesFrom = comesFrom,
            vasType = vasType,
            adId = firstAdId,
            categoryID = requestId?.toLongOrNull(),
            vasInfo = null,
            isDeliveryEnabled = intent.extras?.getBoolean("KEY_DELIVERY_ENABLED") ?: false,
            showBookingFreePeriod = false,
            header = VasActivityComposables.vasScreenHeader,
            footer = VasActivityComposables.vasScreenFooter,
            onCompleted = ::onVasInfoChanged,
        )
    }

    private fun onVasInfoChanged(info: VasInfo) {
        // Changes of the vas info need no reaction here.
    }

    private fun launchUpsell(productId: String, vasType: VasType) {
        // The upsell intent takes the completed product and type, the first ad id, and an Upsell
        // origin wrapping whether the original origin is available.
        val flowIntent = mediator.vasNavigator.buyUpsellByProductId(
            this@VasActivity,
            vasType,
            productId,
            firstAdId,
            ComesFrom.Upsell(comesFrom.isAvailable()),
        )
        // This screen is closed and replaced by the upsell flow, so back navigation from there
        // skips it.
        finish()
        startActivity(flowIntent)
    }

    private fun finishActivity() {
        finish()
    }

    private fun onCheckoutComplete(tab: Tab) {
        // Only non-editable sources are sent to the main screen first; every path finishes this
        // activity.
        if (comesFrom.isNotEditableSource()) {
            startActivity(mediator.mediatorApi.mainScreen(this))
        }
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            adIdArray: LongArray? = null,
            vasType: VasType? = null,
            vasSubtype: String? = null,
            productId: String? = null,
            comesFrom: ComesFrom? = null,
            isDeliveryEnabled: Boolean = false,
            showBookingFreePeriodView: Boolean = false,
            similarAdsCount: Long = 0,
            showUpSaleDialog: Boolean = true,
            category: String? = null,
        ): Intent {
            // Keys must match the ones read above; the category argument travels as
            // KEY_REQUEST_ID, and null arguments are stored as null values, which read back as
            // null.
            val intent = Intent(context, VasActivity::class.java)
            intent.putExtra("VAS_TYPE", vasType)
            intent.putExtra("VAS_SUBTYPE", vasSubtype)
            intent.putExtra("KEY_ADID_ARRAY", adIdArray)
            intent.putExtra("KEY_PRODUCT_ID", productId)
            intent.putExtra("KEY_COMES_FROM", comesFrom)
            intent.putExtra("KEY_DELIVERY_ENABLED", isDeliveryEnabled)
            intent.putExtra("KEY_SHOW_BOOKING_FREE_PERIOD_VIEW", showBookingFreePeriodView)
            intent.putExtra("KEY_SIMILAR_ADS", similarAdsCount)
            intent.putExtra("KEY_SHOW_UP_SALE", showUpSaleDialog)
            intent.putExtra("KEY_REQUEST_ID", category)
            return intent
        }
    }
}
