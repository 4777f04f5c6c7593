/*
 * Exposes Vas flows in two forms. Composables draw details, info and a dialog and report results
 * through callbacks. Other methods build Intents for the wallet, a purchase and upsells, and
 * showVasBottomSheet shows a sheet through a FragmentManager.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.ads.LimitsTab
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.sharedmodels.entity.vas.VasType

interface VasNavigator {
    /**
     * vasInfo may be null on entry. A chosen VasInfo comes back through onSelect, and openLimits
     * receives the LimitsTab to open.
     */
    @Composable
    fun showVasDetails(
        vasType: VasType,
        isBooking: Boolean,
        adId: Long?,
        categoryID: Long?,
        isDeliveryEnabled: Boolean,
        showBookingFreePeriod: Boolean,
        vasInfo: VasInfo?,
        onSelect: (VasInfo) -> Unit,
        openLimits: (LimitsTab) -> Unit,
    )

    fun createIntent(context: Context): Intent

    /**
     * comesFrom, vasType, adId, categoryID and vasInfo may all be null; header and footer wrap the content.
     */
    @Composable
    fun showVasInfo(
        comesFrom: ComesFrom?,
        vasType: VasType?,
        adId: Long?,
        categoryID: Long?,
        vasInfo: VasInfo?,
        isDeliveryEnabled: Boolean,
        showBookingFreePeriod: Boolean,
        header: @Composable () -> Unit,
        footer: @Composable () -> Unit,
        onCompleted: (VasInfo) -> Unit,
    )

    /**
     * Unlike showVasInfo, vasType is required here, and onCompleted receives only a Boolean.
     */
    @Composable
    fun showVasDialog(
        vasType: VasType,
        adId: Long?,
        comesFrom: ComesFrom?,
        isBooking: Boolean,
        categoryID: Long?,
        isDeliveryEnabled: Boolean,
        header: @Composable () -> Unit,
        footer: @Composable () -> Unit,
        onCompleted: (advertWithVas: Boolean) -> Unit,
        onDismissed: () -> Unit,
    )

    /**
     * isWalletRefillWhilePaying defaults to false.
     */
    fun wallet(context: Context, isWalletRefillWhilePaying: Boolean = false): Intent

    /**
     * Only context, vasType and adId are required. The rest default to null, false or 0L, so
     * callers name only the values that differ.
     */
    fun intent(
        context: Context,
        vasType: VasType,
        adId: Long?,
        vasSubtype: String? = null,
        comesFrom: ComesFrom? = null,
        isDeliveryEnabled: Boolean = false,
        showBookingFreePeriodView: Boolean = false,
        similarAdsCount: Long = 0L,
        category: String? = null,
        productId: String? = null,
    ): Intent

    /**
     * Takes several advert ids as a LongArray and requires productID.
     */
    fun createUpsellIntent(
        context: Context,
        adIDArray: LongArray,
        productID: String,
        vasSubtype: String?,
        comesFrom: ComesFrom?
    ): Intent

    /**
     * showUpSaleDialog defaults to true, while the other Boolean defaults in this interface are
     * false.
     */
    fun buyUpsellByProductId(
        context: Context,
        vasType: VasType,
        productID: String,
        adId: Long?,
        comesFrom: ComesFrom? = null,
        isDeliveryEnabled: Boolean = false,
        similarAdsCount: Long = 0L,
        showUpSaleDialog: Boolean = true,
    ): Intent

    /**
     * Takes no callback, and here adId and comesFrom are non-null.
     */
    fun showVasBottomSheet(
        fragmentManager: FragmentManager,
        adId: Long,
        comesFrom: ComesFrom,
    )
}
