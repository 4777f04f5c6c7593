/*
 * Shows the completion screen after an ad insertion: it tells the host activity to dismiss, then
 * builds a Compose view whose only job is to ask the injected FeatureProvider to show a VAS
 * dialog. newInstance packs all inputs into the arguments Bundle, and the lazy properties read
 * them back with defaults for missing keys. The dialog gets a header made of success content, an
 * optional card picker and optional insertion content, plus a footer that may launch a rating
 * dialog whose results go to the AnalyticsTracker. Both callbacks finish the activity. The
 * composable bodies read the lateinit mediator and tracker, which are set only in onSetupViews, so
 * injection must happen before they compose.
 */
package obbera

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
import by.zalrezo.ad.insertion.analytics.SendAdInsertionFeedbackDismissEvent
import ad.insertion.analytics.SendAdInsertionFeedbackEvent
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import by.zalrezo.solranor.ui.adinsertion.DismissCallback
import by.zalrezo.solranor.ui.successwithpayment.compose.AdvertInsertionSuccessAdditionalContent
import analytics.AnalyticsTracker
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.params2.isNightTime
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isActive
import by.zalrezo.mediator.api.vas.isAdInsertion
import by.zalrezo.mediator.api.vas.isInsertionFlagged
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import java.time.ZonedDateTime
import javax.inject.Inject

class AdvertInsertionObbeRaFragment : ViewBindingFragment() {

    companion object {
        private const val KEY_VAS_TYPE = "VAS_TYPE"
        private const val KEY_AD_ID = "AD_ID"
        private const val KEY_COMES_FROM = "COMES_FROM"
        private const val KEY_IS_DELIVERY_ENABLED = "IS_DELIVERY_ENABLED"
        private const val KEY_SHOW_BOOKING_FREE_PERIOD = "SHOW_BOOKING_FREE_PERIOD"
        private const val KEY_SIMILAR_ADS_COUNT = "SIMILAR_ADS_COUNT"
        private const val KEY_CATEGORY = "CATEGORY"
        private const val KEY_IS_SHOW_BOOKING_COMMISSION_MODEL = "IS_SHOW_BOOKING_COMMISSION_MODEL"

        /**
         * Null adId, comesFrom, similarAdsCount or category are stored as null entries, and the
         * readers below turn them back into null. VasType must be Serializable and ComesFrom
         * Parcelable, because bundleOf throws IllegalArgumentException for value types it cannot
         * store.
         */
        fun newInstance(
            vasType: VasType,
            adId: Long?,
            comesFrom: ComesFrom?,
            isDeliveryEnabled: Boolean,
            showBookingFreePeriodView: Boolean,
            similarAdsCount: Long?,
            category: String?,
            showBookingCommissionDisclaimer: Boolean,
        ): Fragment = AdvertInsertionObbeRaFragment().apply {
            arguments = bundleOf(
                KEY_VAS_TYPE to vasType,
                KEY_AD_ID to adId,
                KEY_COMES_FROM to comesFrom,
                KEY_IS_DELIVERY_ENABLED to isDeliveryEnabled,
                KEY_SHOW_BOOKING_FREE_PERIOD to showBookingFreePeriodView,
                KEY_SIMILAR_ADS_COUNT to similarAdsCount,
                KEY_CATEGORY to category,
                KEY_IS_SHOW_BOOKING_COMMISSION_MODEL to showBookingCommissionDisclaimer
            )
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so each of these must first be read on a single
     * thread. The value is then cached for the life of the fragment instance.
     */
    private val adId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLongOrNull(KEY_AD_ID) }
    /**
     * Yields false when there are no arguments or the key is missing, because getBoolean defaults
     * to false.
     */
    private val isDeliveryEnabled by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_IS_DELIVERY_ENABLED) ?: false }
    private val category by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_CATEGORY) }
    private val similarAdsCount by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLongOrNull(KEY_SIMILAR_ADS_COUNT) }
    /**
     * The safe cast gives null when the entry is missing or has another type, and showVasDialog
     * then falls back to VasType.MIXED.
     */
    private val vasType by lazy(LazyThreadSafetyMode.NONE) { arguments?.getSerializable(KEY_VAS_TYPE) as? VasType }
    private val comesFrom by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<ComesFrom>(KEY_COMES_FROM) }
    private val isShowBookingFreePeriod by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_SHOW_BOOKING_FREE_PERIOD) ?: false }
    private val isShowBookingCommissionModel by lazy(LazyThreadSafetyMode.NONE) {
        // The default differs by case: if arguments exist but lack the key, the result is true,
        // and if arguments is null, it is false.
        arguments?.getBoolean(KEY_IS_SHOW_BOOKING_COMMISSION_MODEL, true) ?: false
    }

    @Inject
    internal lateinit var mediator: FeatureProvider

    @Inject
    internal lateinit var tracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as DismissCallback).onDismiss()

        return createComposeView {
            val showBookingCommissionModelDialog = isShowBookingCommissionModel
            // When the flag is false this stays null, and the header passes an empty lambda in its
            // place.
            val commissionInfoBottomSheet: (@Composable () -> Unit)? = if (showBookingCommissionModelDialog) {
                {
                    with(mediator) {
                        paymentCardNavigator.showCardPicker(
                            modifier = Modifier.ignoreParentsHorizontalPadding(16.dp)
                        )
                    }
                }
            } else {
                null
            }

            val vasContent = @Composable {
                // Read from the clock each time this header composes, so the night flag can change
                // between recompositions.
                val isNightMode = ZonedDateTime.now().isNightTime()
                AdvertInsertionSuccessAdditionalContent(
                    sourceName = null,
                    from = comesFrom,
                    date = similarAdsCount,
                    type = vasType,
                    modifier = Modifier.fillMaxWidth(),
                    isNightTime = isNightMode,
                    bookingFreePeriodContent = commissionInfoBottomSheet ?: {},
                )
                run {
                        // The extra insertion content is added under the success content only when
                        // comesFrom is flagged for insertion.
                        if (comesFrom.isInsertionFlagged()) {
                            with(mediator) {
                                adInsertionNavigator.showContent(
                                    modifier = Modifier.padding(top = 16.dp),
                                )
                            }
                        }
                }
                ZalrezoBackgroundSpacer(height = 12.dp)
            }

            val feedbackBottomSheet = @Composable {
                // For any other comesFrom the footer composes nothing.
                if (comesFrom.isAdInsertion()) {
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 12.dp), contentAlignment = Alignment.Center
                    ) {

                        // Strings are resolved inside composition because stringResource is a
                        // composable call. Only their values are passed to the dialog launcher.
                        val title = stringResource(id = R.string.solranor_nps_title)
                        val subtitle = stringResource(id = R.string.solranor_nps_subtitle)
                        val minHint = stringResource(id = R.string.solranor_nps_min_rating_description)
                        val maxHint = stringResource(id = R.string.solranor_nps_max_rating_description)
                        val buttonText = stringResource(id = R.string.solranor_nps_button)

                        with(mediator) {
                            // This is called from the composable body, so it runs each time this
                            // footer composes. Dismissal tracks only the category, while a
                            // submitted rating also sends the score and the feedback text.
                            dialogLauncher.showDialog(
                                childFragmentManager,
                                buttonText,
                                title,
                                subtitle,
                                minHint,
                                maxHint,
                                onDismiss = {
                                    tracker.track(SendAdInsertionFeedbackDismissEvent(category))
                                },
                                onCallback = { score, feedback ->
                                    tracker.track(SendAdInsertionFeedbackEvent(category, score, feedback))
                                }
                            )
                        }
                    }
                }
            }

            Box {
                with(mediator) {
                    // The category string is parsed into a number for categoryID, and a
                    // non-numeric or null category gives null.
                    vasNavigator.showVasDialog(
                        vasType = vasType ?: VasType.MIXED,
                        adId = adId,
                        comesFrom = comesFrom,
                        isBooking = isShowBookingFreePeriod,
                        categoryID = category?.toLongOrNull(),
                        isDeliveryEnabled = isDeliveryEnabled,
                        header = vasContent,
                        footer = feedbackBottomSheet,
                        onCompleted = {
                            if (comesFrom.isActive()) {
                                // The main screen is started only for an active comesFrom. In
                                // every case the activity is finished afterwards, as it is on
                                // dismissal.
                                startActivity(mediator.mediatorApi.mainScreen(requireActivity()))
                            }
                            requireActivity().finish()
                        },
                        onDismissed = {
                            requireActivity().finish()
                        }
                    )
                }
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // The dependencies map is keyed by class. If it has no entry, casting null to the non-null
        // type throws.
        val dependencies = fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies
        // Builds the component from those dependencies and fills the @Inject fields mediator and
        // tracker on this fragment.
        DaggerSolraNorComponent.newBuilder()
            .create(dependencies)
            .injectAdvertInsertionObbeRa(this)
    }
}
