/*
 * Renders one delivery widget inside a FrameLayout, picking a layout by state and wiring its
 * controls to the listener. Callers assign state, and usually listener, then call initialize,
 * which inflates the matching layout unattached, sets click handlers and appends the result as a
 * child. Handlers read listener only when clicked, so a listener assigned after initialize still
 * receives events.
 */
package by.zalrezo.delivery.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import by.zalrezo.delivery.R

/**
 * View representation for delivery states:
 * ACTIVE
 * RESERVED
 * INACTIVE
 * ORDER
 * OFFER_ACTIVE
 * OFFER
 * NONE
 */
internal class DeliveryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before initialize; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: DeliveryState

    var listener: DeliveryCallback? = null

    fun initialize() {

        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the layout's own root view, which is added at
        // the end; NONE yields null, so nothing is added.
        val inflatedState = when (state) {

            DeliveryState.ACTIVE -> inflater.inflate(R.layout.base_delivery_widget_active, this, false)
                    .apply {
                        // Inside apply, findViewById searches the freshly inflated view, not this
                        // FrameLayout.
                        val deliveryButton = findViewById<Button>(R.id.buttonDelivery)
                        val deliveryFaq = findViewById<View>(R.id.deliveryFaq)

                        deliveryButton.setOnClickListener { listener?.onDeliveryClick() }
                        deliveryFaq.setOnClickListener { listener?.onDeliveryFaqClick() }
                    }

            DeliveryState.INACTIVE -> inflater.inflate(R.layout.base_delivery_widget_inactive, this, false)
                    .apply {
                        val deliveryButton = findViewById<Button>(R.id.buttonDelivery)
                        val deliveryFaq = findViewById<View>(R.id.deliveryFaq)

                        // Uses the same ids as ACTIVE, but the delivery button gets no handler, so
                        // only the FAQ link reacts.
                        deliveryButton.setOnClickListener(null)
                        deliveryFaq.setOnClickListener { listener?.onDeliveryFaqClick() }
                    }

            // The reserved layout is shown with no click handlers.
            DeliveryState.RESERVED -> inflater.inflate(R.layout.base_delivery_widget_reserved, this, false)

            DeliveryState.ORDER -> inflater.inflate(R.layout.base_delivery_widget_order_owner, this, false)
                    .apply {
                        val deliveryFaq = findViewById<View>(R.id.deliveryFaq)
                        // Order owners get a details button as well as the FAQ link.
                        val orderDetails = findViewById<Button>(R.id.orderDetails)

                        deliveryFaq.setOnClickListener { listener?.onDeliveryFaqClick() }
                        orderDetails.setOnClickListener { listener?.onOrderDetailsClick() }
                    }

            DeliveryState.OFFER_ACTIVE -> inflater.inflate(R.layout.base_delivery_widget_offer_owner_active, this, false)
                    .apply {
                        val deliveryFaq = findViewById<View>(R.id.deliveryFaq)
                        val orderDetails = findViewById<Button>(R.id.orderDetails)

                        deliveryFaq.setOnClickListener { listener?.onDeliveryFaqClick() }
                        orderDetails.setOnClickListener { listener?.onOrderDetailsClick() }
                    }

            // Unlike OFFER_ACTIVE, this layout wires only the FAQ link.
            DeliveryState.OFFER -> inflater.inflate(R.layout.base_delivery_widget_offer_owner, this, false)
                    .apply {
                        val deliveryFaq = findViewById<View>(R.id.deliveryFaq)
                        deliveryFaq.setOnClickListener { listener?.onDeliveryFaqClick() }
                    }

            DeliveryState.NONE -> null
        }
        inflatedState?.also { addView(it) }
    }
}
