/*
 * Builds the Intents the delivery feature exposes through DeliveryFeatureApi. The info and order
 * list screens come from their own activities' factory methods. Placing, approving and viewing an
 * order instead open a WebViewActivity on a backend URL with the id appended.
 */
package by.zalrezo.feature.delivery

import android.content.Context
import android.content.Intent

import by.zalrezo.feature.delivery.info.ui.DeliveryInfoActivity
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersActivity
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.mediator.api.DeliveryFeatureApi
import by.zalrezo.re.ui.widget.webview.WebViewActivity

class DeliveryFeatureApiImpl : DeliveryFeatureApi {

    override fun deliveryInfo(context: Context, participantType: String): Intent {
        return DeliveryInfoActivity.openDeliveryFaq(context, participantType)
    }

    override fun myOrders(context: Context, showBackNav: Boolean): Intent {
        return MyOrdersActivity.openMyOrders(context, showBackNav)
    }

    override fun myOrdersSell(context: Context): Intent {
        return MyOrdersActivity.openMyOrdersSell(context)
    }

    override fun placeOrder(context: Context, offerId: String): Intent {
        // The offer id is appended to the base URL as is, with no separator or encoding added
        // here.
        return WebViewActivity.createIntent(context, BackendUrls.DELIVERY_PLACE_ORDER_URL + offerId)
    }

    override fun approveOrder(context: Context, orderId: String?): Intent? {
        // A null orderId yields a null Intent instead of a URL, so callers must handle that case.
        return orderId?.let { WebViewActivity.createIntent(context, BackendUrls.DELIVERY_APPROVE_ORDER_URL + it) }
    }

    override fun orderDetails(context: Context, orderId: String): Intent {
        return WebViewActivity.createIntent(context, BackendUrls.DELIVERY_ORDER_DETAILS_URL + orderId)
    }
}
