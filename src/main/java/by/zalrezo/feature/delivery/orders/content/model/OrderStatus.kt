/*
 * Lists the states of a delivery order, each tied to the string resource id used as its display
 * text. The constants are grouped in blocks: approval, pickup, transit, delivery outcomes, money
 * settlement, and abnormal endings. Backend status names come in through valueOfOrDefault rather
 * than valueOf, so an unrecognised name yields EXCEPTION instead of throwing.
 */
package by.zalrezo.feature.delivery.orders.content.model

import by.zalrezo.feature.delivery.R

@Suppress("KDocMissingDocumentation")
enum class OrderStatus(val textId: Int) {

    WAITING_APPROVAL(R.string.delivery_waiting_approval),
    APPROVAL_CANCELED_BY_SELLER(R.string.delivery_approval_canceled_by_seller),
    APPROVAL_EXPIRED(R.string.delivery_approval_expired),
    APPROVAL_CANCELED_BY_BUYER(R.string.delivery_approval_canceled_by_buyer),

    WAITING_COURIER_PICKUP(R.string.delivery_waiting_courier_pickup),
    WAITING_OFFICE_PICKUP(R.string.delivery_waiting_office_pickup),
    PICKUP_REJECTED_BY_PROVIDER(R.string.delivery_pickup_rejected_by_provider),
    PICKUP_EXPIRED(R.string.delivery_pickup_expired),
    PICKUP_CANCELED_BY_SELLER(R.string.delivery_pickup_canceled_by_seller),
    PICKUP_CANCELED_BY_BUYER(R.string.delivery_pickup_canceled_by_buyer),

    AT_PICKUP_OFFICE(R.string.delivery_at_pickup_office),
    PICKED_UP_BY_COURIER(R.string.delivery_picked_up_by_courier),
    IN_TRANSIT(R.string.delivery_in_transit),
    AT_DROP_OFFICE(R.string.delivery_at_drop_office),
    TO_BE_DROPPED_BY_COURIER(R.string.delivery_to_be_dropped_by_courier),
    DELIVERY_POSTPONED(R.string.delivery_delivery_postponed),

    DELIVERED(R.string.delivery_delivered),
    REFUSED_BY_BUYER(R.string.delivery_refused_by_buyer),
    DROP_EXPIRED(R.string.delivery_drop_expired),
    RETURNED(R.string.delivery_returned),

    MONEY_TRANSFERED(R.string.delivery_money_transfered),
    MONEY_DELIVERED(R.string.delivery_money_delivered),

    LOST(R.string.delivery_lost),
    EXCEPTION(R.string.delivery_exception),
    DELIVERY_CANCELED_BY_ADMIN(R.string.delivery_canceled_by_admin);

    companion object {

        /**
         * @return `OrderStatus` enum value whose name matches the given `value` ignoring case
         * or `EXCEPTION` if it does not exist
         */
        fun valueOfOrDefault(value: String): OrderStatus {
            // Scans all 25 constants in order. For example, "in_transit" matches IN_TRANSIT, while
            // an empty string or "UNKNOWN" matches nothing and returns EXCEPTION. A genuine
            // EXCEPTION status and an unknown one therefore look the same to callers.
            return OrderStatus.values().find { it.name.equals(value, ignoreCase = true) } ?: EXCEPTION
        }

    }

}
