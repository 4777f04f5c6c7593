/*
 * Shows one delivery widget inside this FrameLayout, picked by state when initialize runs. Callers
 * assign the public properties and listener, then call initialize. Each state inflates an XML
 * layout and wires its clicks to the listener, builds a ComposeView that renders
 * DeliveryWidgetActive, or adds nothing for NONE. Listener calls resolve at click time, but the
 * other properties are copied into views or composition when initialize runs.
 */
package by.zalrezo.delivery.legacy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import by.zalrezo.delivery.R
import by.zalrezo.sharedmodels.entity.SpanContent
import delivery.model.DeliveryCallback
import app.theme.tokens.ZalrezoTheme as AppTheme
import widget.DeliveryWidgetActive

class DeliveryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Must be assigned before initialize, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: DeliveryState
    /**
     * Passed to both Compose widgets, and drives the lanvoMex view's visibility in the OFFER
     * layout.
     */
    var lanvoMexEnabled = false
    var lanvoMexInfoBuyer: SpanContent? = null
    var lanvoMexInfoSeller: SpanContent? = null
    /**
     * A null value becomes an empty string in the ACTIVE and INACTIVE widgets.
     */
    var bestPostPriceFormatted: String? = null
    /**
     * Only ACTIVE shows this; INACTIVE always passes an empty string.
     */
    var ballBack: String? = null
    var belPostPriceFormatted = ""
    var euroPostPriceFormatted = ""
    /**
     * Every handler calls it through a safe call, so clicks with no listener do nothing.
     */
    var listener: DeliveryCallback? = null

    /** Builds and adds the widget that matches the current [state]. */
    fun initialize() {
        val inflater = LayoutInflater.from(context)
        // The when covers every DeliveryState constant, so adding a constant requires a new branch
        // here.
        val widget = when (state) {
            // Inflating with this as root but attachToRoot false keeps the layout's params for
            // addView below. Each looked-up id must exist in the layout, or the setOnClickListener
            // call throws a NullPointerException.
            DeliveryState.RESERVED -> inflater.inflate(R.layout.base_delivery_widget_reserved, this, false).apply {
                findViewById<View>(R.id.deliveryFaq).setOnClickListener {
                    listener?.onFaqClick()
                }
            }

            // ORDER and OFFER_ACTIVE wire the same two ids, but inflate different layouts.
            DeliveryState.ORDER -> inflater.inflate(R.layout.base_delivery_widget_order_owner, this, false).apply {
                findViewById<View>(R.id.deliveryFaq).setOnClickListener {
                    listener?.onFaqClick()
                }
                findViewById<Button>(R.id.orderDetails).setOnClickListener {
                    listener?.onOrderDetailsClick()
                }
            }
            // The order button in the Compose widget calls onOrderClick, not the
            // onOrderDetailsClick used by the XML layouts.
            DeliveryState.ACTIVE -> ComposeView(context).apply {
                setContent {
                    AppTheme {
                        val postPriceFormatted = bestPostPriceFormatted.orEmpty()
                        val ballBackFormatted = ballBack.orEmpty()
                        // The callbacks are remembered with this view as key, so recomposition
                        // reuses the same lambdas, and each lambda reads listener only when
                        // invoked.
                        DeliveryWidgetActive(
                            lanvoMexEnabled = lanvoMexEnabled,
                            postPriceFormatted = postPriceFormatted,
                            ballBackFormatted = ballBackFormatted,
                            backgroundVisible = true,
                            onLanvoMexInfoClick = remember(this@DeliveryButton) { { listener?.onLanvoMexInfoClick() } },
                            onDeliveryFaqClick = remember(this@DeliveryButton) { { listener?.onFaqClick() } },
                            onOrderDetailsClick = remember(this@DeliveryButton) { { listener?.onOrderClick() } },
                        )
                    }
                }
            }
            // Differs from ACTIVE only by hiding the background and passing an empty ballBack.
            DeliveryState.INACTIVE -> ComposeView(context).apply {
                setContent {
                    AppTheme {
                        val postPriceFormatted = bestPostPriceFormatted.orEmpty()
                        DeliveryWidgetActive(
                            lanvoMexEnabled = lanvoMexEnabled,
                            postPriceFormatted = postPriceFormatted,
                            ballBackFormatted = "",
                            backgroundVisible = false,
                            onLanvoMexInfoClick = remember(this@DeliveryButton) { { listener?.onLanvoMexInfoClick() } },
                            onDeliveryFaqClick = remember(this@DeliveryButton) { { listener?.onFaqClick() } },
                            onOrderDetailsClick = remember(this@DeliveryButton) { { listener?.onOrderClick() } },
                        )
                    }
                }
            }
            DeliveryState.OFFER_ACTIVE -> inflater.inflate(R.layout.base_delivery_widget_offer_owner_active, this, false).apply {
                findViewById<View>(R.id.deliveryFaq).setOnClickListener {
                    listener?.onFaqClick()
                }
                findViewById<Button>(R.id.orderDetails).setOnClickListener {
                    listener?.onOrderDetailsClick()
                }
            }

            // Only this layout uses lanvoMexInfoSeller, passed to the safe deal FAQ callback as
            // read at click time.
            DeliveryState.OFFER -> inflater.inflate(R.layout.base_delivery_widget_offer_owner, this, false).apply {
                findViewById<View>(R.id.deliveryFaq).setOnClickListener {
                    listener?.onFaqClick()
                }
                findViewById<View>(R.id.lanvoMexFaqImageInfo).setOnClickListener {
                    listener?.onLanvoMexFaqClick(lanvoMexInfoSeller)
                }
                findViewById<View>(R.id.deliveryFaqSeller).setOnClickListener {
                    listener?.onSellerFaqClick()
                }

                // Set once here, so changing lanvoMexEnabled after initialize leaves this view as
                // it was.
                findViewById<View>(R.id.lanvoMex).isVisible = lanvoMexEnabled
            }

            // Null makes the also block below skip addView.
            DeliveryState.NONE -> null
        }

        // Each call to initialize appends another child and removes none, so calling it twice
        // shows two widgets.
        widget?.also {
            addView(it)
        }
    }
}
