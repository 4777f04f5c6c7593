/*
 * Receives DeliveryButton's clicks on the delivery, FAQ and order-details controls.
 */
package by.zalrezo.delivery.ui

interface DeliveryCallback {

    fun onDeliveryClick()

    fun onDeliveryFaqClick()

    fun onOrderDetailsClick()
}
