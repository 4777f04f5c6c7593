/*
 * Maps an order status to the text colour, background drawable and icon resources used to draw its
 * status badge. The companion's getByStatus sorts statuses into colour families: orange for
 * waiting or postponed, red for cancelled, expired or refused, and green for in-progress or
 * completed. RETURNED gets grey with an error icon, and any other status gets grey with a help
 * icon.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.content.model.OrderStatus

/**
 * Holds only resource ids, which callers resolve against a Context. As a data class, decorators
 * for statuses in the same family compare equal.
 */
data class OrderStatusDecorator(
        @ColorRes val textColorResId: Int,
        @DrawableRes val backgroundResId: Int,
        @DrawableRes val drawableResId: Int
) {
    companion object {
        fun getByStatus(status: OrderStatus): OrderStatusDecorator {
            // The Triple is destructured in the order colour, background, icon, so each Triple
            // must list its values in that order to match the constructor. For example, IN_TRANSIT
            // yields delivery_green, bg_green and ic_success.
            val (color, bg, icon) = when (status) {
                OrderStatus.WAITING_APPROVAL, OrderStatus.WAITING_COURIER_PICKUP,
                OrderStatus.WAITING_OFFICE_PICKUP, OrderStatus.DELIVERY_POSTPONED -> Triple(R.color.delivery_orange,
                        R.drawable.delivery_order_status_bg_orange,
                        R.drawable.delivery_ic_waiting_approval)

                OrderStatus.APPROVAL_CANCELED_BY_SELLER, OrderStatus.APPROVAL_EXPIRED,
                OrderStatus.APPROVAL_CANCELED_BY_BUYER, OrderStatus.PICKUP_REJECTED_BY_PROVIDER,
                OrderStatus.PICKUP_EXPIRED, OrderStatus.PICKUP_CANCELED_BY_SELLER,
                OrderStatus.PICKUP_CANCELED_BY_BUYER, OrderStatus.REFUSED_BY_BUYER, OrderStatus.DROP_EXPIRED,
                OrderStatus.DELIVERY_CANCELED_BY_ADMIN -> Triple(R.color.delivery_red,
                        R.drawable.delivery_order_status_bg_red,
                        R.drawable.delivery_ic_rejected)

                OrderStatus.AT_PICKUP_OFFICE, OrderStatus.PICKED_UP_BY_COURIER, OrderStatus.IN_TRANSIT,
                OrderStatus.AT_DROP_OFFICE, OrderStatus.TO_BE_DROPPED_BY_COURIER, OrderStatus.DELIVERED,
                OrderStatus.MONEY_DELIVERED, OrderStatus.MONEY_TRANSFERED -> Triple(R.color.delivery_green,
                        R.drawable.delivery_order_status_bg_green,
                        R.drawable.delivery_ic_success)

                // RETURNED shares the grey colour and background of the fallback but shows the
                // error icon. Any status not named in the branches above falls through to grey
                // with the help icon.
                OrderStatus.RETURNED -> Triple(R.color.delivery_grey,
                        R.drawable.delivery_order_status_bg_grey, R.drawable.delivery_ic_error)
                else -> Triple(R.color.delivery_grey, R.drawable.delivery_order_status_bg_grey,
                        R.drawable.delivery_ic_help)
            }
            return OrderStatusDecorator(color, bg, icon)
        }
    }
}
