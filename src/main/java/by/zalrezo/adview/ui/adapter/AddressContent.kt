package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import app.util.ToastHelper
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewAddress
import by.zalrezo.resources.R

/**
 * Throws unless item is a Region. At most three rent types are shown; a null list stays null
 * rather than becoming empty.
 */
internal fun AddressContent(
    item: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val address = (item as AdViewItem.Region).advert.address
    val rentTypes = (item as AdViewItem.Region).advert.rentTypes?.take(3)
    val geo = (item as AdViewItem.Region).advert.hasGeo
    val onAddressCopied = { address: String ->
        ToastHelper.showText(
            controller.context,
            address,
            controller.context.getString(R.string.address_copied)
        )
    }
    AdViewAddress(address, rentTypes, geo, onAddressCopied)
}
