/*
 * Shows the success screen after an ad insertion with payment by handing the feature provider's
 * purchase screen a header, a footer and exit callbacks. newInstance packs every input into the
 * arguments bundle, and the lazy properties read them back on first access. onCreateView notifies
 * the host activity, then builds a Compose view whose single child is that purchase screen.
 * onSetupViews injects the tracker and feature provider that the composables and callbacks rely
 * on. Each of the three exit callbacks ends by finishing the host activity.
 */
package solranor.successwithpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.Tab
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.network2.ApiUrls
import app.params2.isNightTime
import app.di4.fragmentDependencies
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import ad.insertion.analytics.SendAdInsertionFeedbackEvent
import by.zalrezo.ad.insertion.analytics.SendAdInsertionFeedbackDismissEvent as SendAdInsertionNpsDismissedEvent
import analytics.AnalyticsTracker
import by.zalrezo.solranor.ui.adinsertion.DismissCallback
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isActive
import by.zalrezo.mediator.api.vas.isAdInsertion
import by.zalrezo.mediator.api.vas.isFlaggedForInsertion
import by.zalrezo.mediator.api.vas.isInsertionFlagged
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import compose.widgets.dividers.ZalrezoSpacer
import by.zalrezo.solranor.ui.successwithpayment.compose.AdvertInsertionSuccessAdditionalContent
import java.time.ZonedDateTime
import javax.inject.Inject

class AdvertInsertionSuccessWithPaymentFragment : ViewBindingFragment() {

    /**
     * Both injected fields are lateinit, so any read before onSetupViews has run the component
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Each lazy argument below is computed once on first read without locking, and every reader
     * here runs inside composition or its callbacks.
     */
    private val adId: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLongOrNull(AD_ID)
    }

    /**
     * newInstance accepts a null productId, but then the first read here throws
     * IllegalStateException; that read happens when the purchase screen is opened during
     * composition.
     */
    private val productId: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(PRODUCT_ID)) { "productId should not be null" }
    }

    /**
     * Same rule as productId: a null name passes newInstance and only fails on first read, when
     * the header content is composed.
     */
    private val productName: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(PRODUCT_NAME)) { "productName should not be null" }
    }

    private val vasSubtype: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(VAS_SUBTYPE)
    }

    /**
     * The safe cast turns a missing entry, or a stored value that isn't a VasType, into null
     * rather than throwing.
     */
    private val vasType: VasType? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(VAS_TYPE) as? VasType
    }

    /**
     * ComesFrom is stored by bundleOf as a Parcelable and read back the same way; it stays
     * nullable and is passed to the extension checks below as it is.
     */
    private val comesFrom: ComesFrom? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(COMES_FROM)
    }

    private val category: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(CATEGORY)
    }

    private val similarAdsCount: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLongOrNull(SIMILAR_ADS_COUNT)
    }

    /**
     * The elvis covers a fragment created without arguments; getBoolean already yields false for a
     * missing key.
     */
    private val isShowBookingCommission: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(IS_SHOW_BOOKING_COMMISSION_MODEL, false) ?: false
    }

    /**
     * The host activity must implement DismissCallback: the cast at the top throws
     * ClassCastException otherwise, and the host is notified before any view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as DismissCallback).onDismiss()
        return createComposeView {
            // When the booking flag is off this stays null, and the header later substitutes an
            // empty composable, so the slot is always filled.
            val afterVasContent: (@Composable () -> Unit)? = if (isShowBookingCommission) {
                {
                    mediator.paymentCardNavigator.showCardPicker(
                        Modifier.ignoreParentsHorizontalPadding(16.dp)
                    )
                }
            } else {
                null
            }
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Delivery content is shown only when comesFrom.isInsertionFlagged() holds; the
                // same check also drives showBookingFreePeriod on the purchase screen.
                val deliveryContent: @Composable () -> Unit = {
                    if (comesFrom.isInsertionFlagged()) {
                        mediator.adInsertionNavigator.showContent(
                            Modifier.padding(
                                top = 16.dp
                            )
                        )
                    }
                }
                // Header slot: the additional content, the optional delivery block, then a 4.dp
                // spacer. isNightTime is taken from the current time each time this lambda
                // composes, and similarAdsCount goes into the parameter named date.
                val successContent: @Composable () -> Unit = {
                    AdvertInsertionSuccessAdditionalContent(
                        sourceName = productName,
                        from = comesFrom,
                        date = similarAdsCount,
                        type = vasType,
                        isNightTime = ZonedDateTime.now().isNightTime(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .ignoreParentsHorizontalPadding(16.dp),
                        bookingFreePeriodContent = afterVasContent ?: {},
                    )
                    deliveryContent()
                    ZalrezoSpacer(height = 4.dp)
                }
                // Footer slot: the feedback dialog is offered only when comesFrom.isAdInsertion()
                // holds; otherwise the footer composes nothing.
                val npsContent: @Composable () -> Unit = {
                    if (comesFrom.isAdInsertion()) {
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(
                                    top = 12.dp
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The dialog is given childFragmentManager and the five texts,
                            // resolved through stringResource. Dismissal tracks a dismiss event
                            // with the category, and a submitted rating and message are tracked
                            // together with the category.
                            mediator.dialogLauncher.showDialog(
                                childFragmentManager,
                                buttonText = stringResource(R.string.solranor_nps_button),
                                title = stringResource(R.string.solranor_nps_title),
                                subtitle = stringResource(R.string.solranor_nps_subtitle),
                                minAxisText = stringResource(R.string.solranor_nps_min_rating_description),
                                maxAxisText = stringResource(R.string.solranor_nps_max_rating_description),
                                onDismiss = {
                                    tracker.track(SendAdInsertionNpsDismissedEvent(category))
                                },
                                onCallback = { rating, message ->
                                    tracker.track(
                                        SendAdInsertionFeedbackEvent(
                                            category,
                                            rating,
                                            message
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
                // categoryID parses the category text, so "1234" becomes 1234 while "abc" or a
                // missing category becomes null. isDeliveryEnabled is read straight from
                // arguments, defaulting to false, instead of through a lazy property.
                mediator.vasPurchaseLauncher.openVasPurchaseScreen(
                    productID = productId,
                    adId = adId,
                    categoryID = category?.toLongOrNull(),
                    selectedProactID = emptyList(),
                    vasType = vasType,
                    productSubType = vasSubtype,
                    comesFrom = comesFrom,
                    isDeliveryEnabled = arguments?.getBoolean(IS_DELIVERY_ENABLED) ?: false,
                    showBookingFreePeriod = comesFrom.isInsertionFlagged(),
                    topLess = comesFrom.isFlaggedForInsertion(),
                    paymentType = null,
                    header = successContent,
                    footer = npsContent,
                    onCompleted = { productId, vasType ->
                        val intent =
                            mediator.vasNavigator.buyUpsellByProductId(
                                requireContext(),
                                vasType,
                                productId,
                                adId,
                            )
                        startActivity(intent)
                        requireActivity().finish()
                    },
                    onDismissed = {
                        requireActivity().finish()
                    },
                    openBuyVasPurchaseScreen = { type ->
                        when (type) {
                            // The MyAds branch starts the help intent only when
                            // comesFrom.isActive() holds. The finish() after the when runs
                            // regardless, so an inactive source closes the screen without opening
                            // anything.
                            Tab.MyAds -> {
                                if (comesFrom.isActive()) {
                                    val intent =
                                        mediator.helpIntentFactory
                                            .createIntent(requireActivity())

                                    startActivity(intent)
                                }
                            }
                            // The bundles page opens in the in-app web view because openInChrome
                            // is false.
                            Tab.PaidBundles -> {
                                startActivity(
                                    WebViewActivity.createIntent(
                                        context = requireContext(),
                                        url = ApiUrls.buildAccountBundlesUrl(),
                                        openInChrome = false,
                                    )
                                )
                            }
                        }
                        requireActivity().finish()
                    }
                )
            }
        }
    }

    /**
     * The fragment's dependencies must contain an AdInsertionDependencies entry; the map
     * lookup and cast fail otherwise.
     */
    override fun onSetupViews() {
        // The parent's setup runs before the ad insertion component injects tracker and mediator.
        super.onSetupViews()
        // Inject this fragment through the ad insertion component
        DaggerSolraNorComponent.newBuilder()
            .create(fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies)
            .injectAdvertInsertionSuccessWithPayment(this)
    }

    companion object {

        /**
         * Each key is written by newInstance and read by exactly one lazy property, except
         * IS_DELIVERY_ENABLED, which is read in onCreateView. Changing a key on one side only
         * makes that value read as null or false, or makes productId and productName throw.
         */
        private const val AD_ID = "AD_ID"
        private const val PRODUCT_ID: String = "PRODUCT_ID"

        private const val PRODUCT_NAME: String = "PRODUCT_NAME"
        private const val VAS_SUBTYPE: String = "VAS_SUBTYPE"
        private const val VAS_TYPE: String = "VAS_TYPE"
        private const val IS_DELIVERY_ENABLED: String = "IS_DELIVERY_ENABLED"
        private const val COMES_FROM: String = "COMES_FROM"

        private const val CATEGORY: String = "CATEGORY"
        /**
         * This count reaches the header as its date argument.
         */
        private const val SIMILAR_ADS_COUNT = "SIMILAR_ADS_COUNT"
        private const val IS_SHOW_BOOKING_COMMISSION_MODEL = "IS_SHOW_BOOKING_COMMISSION_MODEL"

        /**
         * All nullable inputs are stored unchecked. productId and productName are validated only
         * when the fragment first reads them, not here.
         */
        fun newInstance(
            adId: Long?,
            productId: String?,
            productName: String?,
            vasType: VasType?,
            vasSubtype: String?,
            isDeliveryEnabled: Boolean,
            comesFrom: ComesFrom?,
            category: String?,
            similarAdsCount: Long?,
            showBookingCommissionDisclaimer: Boolean
        ): Fragment = AdvertInsertionSuccessWithPaymentFragment().apply {
            // bundleOf chooses the put call from each value's runtime type, so VasType goes in as
            // Serializable, ComesFrom as Parcelable, and null values stay as null entries under
            // their keys.
            arguments = bundleOf(
                AD_ID to adId,
                PRODUCT_ID to productId,
                PRODUCT_NAME to productName,
                VAS_TYPE to vasType,
                VAS_SUBTYPE to vasSubtype,
                IS_DELIVERY_ENABLED to isDeliveryEnabled,
                COMES_FROM to comesFrom,
                CATEGORY to category,
                SIMILAR_ADS_COUNT to similarAdsCount,
                IS_SHOW_BOOKING_COMMISSION_MODEL to showBookingCommissionDisclaimer
            )
        }
    }
}
