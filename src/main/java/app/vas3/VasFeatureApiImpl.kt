/*
 * Bridges navigation requests to the vas feature's screens. Intent-returning methods delegate to
 * activity factories, passing ad ids as a LongArray that is empty when no ad is given. The
 * composable entry points all funnel into showVasInfo. showVasInfo builds the feature's
 * dependencies from the context, keeps the view-model state and analytics navigation across
 * recompositions, and renders VasWidget. Widget events return through handleVasResult, which
 * either forwards a selected VasInfo or closes the hosting activity.
 */
package app.vas3

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import app.ads.LimitsTab
import app.di4.contextDependencies
import app.navigation.VasNavigator
import app.vas.di.DaggerVasComponent as VasComponentFactory
import app.vas.di.VasFeatureDependencies
import app.vas.ui2.VasAdInsertionAdditionalContent
import app.vas2.VasEvent
import viewmodel.HistoryViewModelFactoryState
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.VasFeatureApi
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mediator.api.vas.isNotEditableSource
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.VasActivity
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixBottomSheetDialog
import by.zalrezo.vas.ui.screen.raltavio.RaltaVioActivity
import by.zalrezo.vas.ui.screen.vas.base.compose.VasWidget
import by.zalrezo.vas.ui.wallet.WalletActivity
import io.MediatorState as AnalyticsNavigation

/**
 * Implements VasNavigator by mapping each navigation request onto the activities, dialogs and
 * composables of the vas feature; it is also the VasFeatureApi the paid services graph reads.
 */
class VasFeatureApiImpl : VasNavigator, VasFeatureApi {

    override fun createIntent(context: Context): Intent {
        return RaltaVioActivity.createIntent(context)
    }

    @Composable
    override fun showVasDialog(
        vasType: VasType,
        adId: Long?,
        comesFrom: ComesFrom?,
        isEnabled: Boolean,
        opsValue: Long?,
        isDeliveryEnabled: Boolean,
        additionalContent: @Composable () -> Unit,
        bottomAdditionalContent: @Composable () -> Unit,
        onSuccessDialogDismissed: (bottom: Boolean) -> Unit,
        onErrorDialogDismiss: () -> Unit
    ) {
        // Delegates with no preselected VasInfo and isNew false. The empty trailing callback means
        // selections made in this dialog go nowhere.
        showVasInfo(comesFrom, vasType, adId, opsValue, null, false, isEnabled, additionalContent, bottomAdditionalContent) {}
    }

    override fun wallet(context: Context, isWalletRefillWhilePaying: Boolean): Intent {
        // The refill flag is forwarded unchanged, so the wallet screen decides how a refill during
        // payment differs.
        return WalletActivity.createIntent(context, isWalletRefillWhilePaying)
    }

    @Composable
    override fun showVasInfo(
        comesFrom: ComesFrom?,
        vasType: VasType?,
        adId: Long?,
        opsValue: Long?,
        vasInfo: VasInfo?,
        isNew: Boolean,
        isEnabled: Boolean,
        additionalContent: @Composable () -> Unit,
        bottomAdditionalContent: @Composable () -> Unit,
        onVasSelected: (VasInfo) -> Unit
    ) {
        // Context and activity are read here, during composition, because handleVasResult later
        // needs them outside any composable scope.
        val context = LocalContext.current
        // Requires the composition to be hosted in a BaseActivity. Any other host, or none, makes
        // this cast throw.
        val baseActivity: BaseActivity = LocalActivity.current as BaseActivity
        // Looks up VasFeatureDependencies through the context's dependency registry and builds a
        // vas component from it.
        val dependencies = VasComponentFactory.factory().create(context.contextDependencies().get(VasFeatureDependencies::class.java) as VasFeatureDependencies)
        // Both remember calls keep their first instance across recompositions. The widget
        // therefore sees a stable factory and analytics wrapper.
        val state: HistoryViewModelFactoryState = remember { HistoryViewModelFactoryState(dependencies.viewModelFactory) }
        val navigation: AnalyticsNavigation = remember { AnalyticsNavigation(dependencies.analytics) }

        VasWidget(
            state,
            navigation,
            comesFrom,
            vasType,
            adId,
            opsValue,
            vasInfo,
            isNew,
            additionalContent,
            bottomAdditionalContent
        ) { event ->
            handleVasResult(onVasSelected, comesFrom, baseActivity, navigation, context, event)
        }
    }

    override fun buyUpsellByProductId(
        context: Context,
        vasType: VasType,
        productID: String,
        adId: Long?,
        comesFrom: ComesFrom?,
        isDeliveryEnabled: Boolean,
        similarAdsCount: Long,
        showUpSaleDialog: Boolean
    ): Intent {
        // A present adId becomes a one-element array, for example 42 becomes [42], while null
        // gives an empty array. This is the same result toLongArray gives.
        return VasActivity.createIntent(
            context, if (adId != null) longArrayOf(adId) else longArrayOf(), vasType, productId = productID, comesFrom = comesFrom, showUpSaleDialog = showUpSaleDialog
        )
    }

    override fun showVasBottomSheet(fragmentManager: FragmentManager, adId: Long, comesFrom: ComesFrom) {
        // The dialog is shown without a fragment tag.
        PeldaRixBottomSheetDialog.create(adId, comesFrom).show(fragmentManager, null)
    }

    override fun intent(
        context: Context,
        vasType: VasType,
        adId: Long?,
        vasSubtype: String?,
        comesFrom: ComesFrom?,
        isDeliveryEnabled: Boolean,
        showBookingFreePeriodView: Boolean,
        similarAdsCount: Long,
        category: String?,
        productId: String?
    ): Intent {
        return VasActivity.createIntent(
            context, adId.toLongArray(),
            vasType,
            vasSubtype,
            productId = productId,
            comesFrom = comesFrom,
            isDeliveryEnabled,
            showBookingFreePeriodView,
            similarAdsCount,
            category = category
        )
    }

    @Composable
    override fun showVasDetails(
        vasType: VasType,
        isEdit: Boolean,
        adId: Long?,
        opsValue: Long?,
        reOpenMyAds: Boolean,
        showBookingFreePeriod: Boolean,
        vasInfo: VasInfo?,
        onVasSelected: (VasInfo) -> Unit,
        onAdditionalContentClick: (LimitsTab) -> Unit
    ) {
        // Built as a lambda so the insertion content is composed inside showVasInfo, marked active
        // only while editing.
        val additionalContent: @Composable () -> Unit = {
            VasAdInsertionAdditionalContent(vasType = vasType, isActive = isEdit, onClick = onAdditionalContentClick)
        }

        showVasInfo(
            if (isEdit) ComesFrom.AdEdit() else ComesFrom.AdInsertion(reOpenMyAds = reOpenMyAds),
            vasType,
            adId,
            opsValue,
            vasInfo,
            false,
            isEnabled = false,
            additionalContent,
            {},
            onVasSelected
        )
    }

    override fun createUpsellIntent(
        context: Context,
        adIDArray: LongArray,
        productID: String,
        vasSubtype: String?,
        comesFrom: ComesFrom?,
    ): Intent {
        return VasActivity.createIntent(
            context, adIDArray, vasSubtype = vasSubtype, productId = productID, comesFrom = comesFrom
        )
    }

    private fun handleVasResult(
        onVasSelected: (VasInfo) -> Unit,
        comesFrom: ComesFrom?,
        baseActivity: BaseActivity,
        navigation: AnalyticsNavigation,
        context: Context,
        event: VasEvent
    ) {
        // Ignored events deliberately do nothing; only selection and completion have effects.
        when (event) {
            is VasEvent.Ignored -> Unit
            is VasEvent.SelectVasInfo -> {
                onVasSelected(event.vasInfo)
            }

            is VasEvent.Finished -> {
                // For sources that are not editable, the main screen is launched first so the user
                // lands there once this activity closes.
                if (comesFrom.isNotEditableSource()) {
                    baseActivity.startActivity(navigation.mediator.mediatorApi.mainScreen(context))
                }
                // Finishing runs for every completion, whether or not the main screen was started.
                baseActivity.finish()
            }
        }
    }
}
