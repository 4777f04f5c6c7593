/*
 * Implements MyOrdersNavigator. Order and offer screens are opened as WebViewActivity intents
 * built from UrlConfig addresses, and delivery addresses are picked in a Compose bottom sheet. The
 * picker builds its Dagger component from dependencies looked up through the current context, and
 * passes a lambda so the sheet fetches its view-model factory only when it needs one.
 */
package delivery.feature

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.di4.contextDependencies
import app.navigation.MyOrdersNavigator
import app.network2.UrlConfig
import by.zalrezo.feature.delivery.ui.addresspicker.compose.DeliveryAddressPickerBottomSheet
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import delivery.addresspicker.di.DaggerDeliveryAddressPickerComponent
import delivery.addresspicker.di.AddressPickerDependencies

class DeliveryFeatureApiImpl : MyOrdersNavigator {
    @Composable
    override fun showAddressPicker(
        title: String,
        isRequired: Boolean,
        target: MyOrdersNavigator.AddressTarget,
        onDeliveryAddressSelected: (target: MyOrdersNavigator.AddressTarget) -> Unit,
        onDismiss: () -> Unit
    ) {
        val context = LocalContext.current

        // The context's dependency map must hold an AddressPickerDependencies entry; a missing or
        // mismatched one makes the cast throw.
        val component = DaggerDeliveryAddressPickerComponent.builder()
            .build(
                context.contextDependencies()[AddressPickerDependencies::class.java] as AddressPickerDependencies
            )
        // isRequired becomes the sheet's visibility flag, and target is passed in as the address
        // being edited.
        DeliveryAddressPickerBottomSheet(
            title = title,
            isVisible = isRequired,
            deliveryAddress = target,
            viewModelFactoryFunc = { component.viewModelFactory() },
            onDeliveryAddressSelected = onDeliveryAddressSelected,
            onDismiss = onDismiss
        )
    }

    /**
     * myOrders builds the same intent to the orders page.
     */
    override fun createIntent(context: Context) =
        WebViewActivity.createIntent(
            context,
            UrlConfig.myOrdersUrl
        )

    override fun createOfferIntent(context: Context, offerId: String): Intent {
        // offerId is joined to the base URL as is, with no separator or encoding added.
        val url: String = UrlConfig.placeOrderUrl + offerId
        return WebViewActivity.createIntent(context, url)
    }

    override fun myOrders(context: Context, showBackNav: Boolean): Intent {
        // showBackNav is not used here
        return WebViewActivity.createIntent(
            context,
            UrlConfig.myOrdersUrl
        )
    }

    override fun createOrderIntent(context: Context, orderId: String): Intent {
        // Like offers, orderId is concatenated unencoded onto the order URL.
        val url = UrlConfig.orderUrl + orderId
        return WebViewActivity.createIntent(context, url)
    }
}
