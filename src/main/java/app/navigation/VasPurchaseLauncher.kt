/*
 * Opens a Vas purchase as a full screen or as a dialog composable. Both take optional ids and
 * types. Both also hand a Tab back through openBuyVasPurchaseScreen.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.ads.Tab
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * The screen's onCompleted receives a String and a VasType, while the dialog's onCompleted
 * receives nothing.
 */
interface VasPurchaseLauncher {
    /**
     * productID, adId, categoryID, selectedProactID, vasType, productSubType, comesFrom and paymentType may be null;
     * header and footer are composables drawn around the screen content.
     */
    @Composable
    fun openVasPurchaseScreen(
        productID: String?,
        adId: Long?,
        categoryID: Long?,
        selectedProactID: List<Long>?,
        vasType: VasType?,
        productSubType: String?,
        comesFrom: ComesFrom?,
        isDeliveryEnabled: Boolean,
        showBookingFreePeriod: Boolean,
        topLess: Boolean,
        paymentType: BookingPaymentType?,
        header: @Composable () -> Unit,
        footer: @Composable () -> Unit,
        onCompleted: (String, VasType) -> Unit,
        onDismissed: () -> Unit,
        openBuyVasPurchaseScreen: (Tab) -> Unit,
    )

    /**
     * Compared with the screen, the dialog has no header, footer, onDismissed, selectedProactID,
     * topLess or delivery and booking flags.
     */
    @Composable
    fun openVasPurchaseDialog(
        productID: String?,
        adId: Long?,
        categoryID: Long?,
        vasType: VasType?,
        productSubType: String?,
        comesFrom: ComesFrom?,
        paymentType: BookingPaymentType?,
        onCompleted: () -> Unit,
        openBuyVasPurchaseScreen: (Tab) -> Unit,
    )
}
