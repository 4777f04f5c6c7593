package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import app.util.ToastHelper
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewAddress
import by.zalrezo.resources.R

/**
 * Throws unless item is a Region. At most three metro stations are shown; a null list stays null
 * rather than becoming empty.
 */
internal fun AddressContent(
    item: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val address = (item as AdViewItem.Region).advert.address
    val metroStations = item.advert.metro?.take(3)
    val isCompany = item.advert.isCompanyAdvert
    val onAddressCopied = { address: String ->
        ToastHelper.showText(
            controller.context,
            address,
            controller.context.getString(R.string.address_copied)
        )
    }
    AdViewAddress(address, metroStations, isCompany, onAddressCopied)
}
