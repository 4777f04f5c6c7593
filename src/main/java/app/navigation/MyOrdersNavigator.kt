/*
 * Builds Intents for the orders list, for a single order, for an offer and a plain one, with
 * orders and offers chosen by string id. It also shows a Compose address picker. The picker
 * receives the current AddressTarget and reports a new one through onTargetSelected, or closes
 * through onDismiss.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.delivery.StreetAddress

interface MyOrdersNavigator {
    /**
     * showBackNav defaults to true, so callers pass false only to hide it.
     */
    fun myOrders(context: Context, showBackNav: Boolean = true): Intent
    fun createOrderIntent(context: Context, orderId: String): Intent
    fun createOfferIntent(context: Context, offerId: String): Intent
    fun createIntent(context: Context): Intent

    @Composable
    fun showAddressPicker(
        title: String,
        showSearch: Boolean,
        target: AddressTarget,
        onTargetSelected: (AddressTarget) -> Unit,
        onDismiss: () -> Unit
    )

    /**
     * A sealed set of City, Street and House. Each passes the name of its wrapped value to the
     * base name at construction. For example, City with a default DeliveryCity("", "") takes that
     * city's name.
     */
    sealed class AddressTarget(val name: String) {


        data class City(val city: DeliveryCity = DeliveryCity("", "")) : AddressTarget(
            name = city.name
        )

        // Both arguments have defaults, so Street() can be built with no arguments at all.
        data class Street(val street: StreetAddress = StreetAddress.Empty, val city: DeliveryCity = DeliveryCity()) : AddressTarget(
            name = street.name
        )

        // house has no default and must always be given, while street defaults to
        // StreetAddress.Empty.
        data class House(val house: HouseAddress, val street: StreetAddress = StreetAddress.Empty) : AddressTarget(
            name = house.name
        )
    }
}
