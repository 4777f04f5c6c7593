/*
 * Epoxy model for the cancellation-reason list header; it has no attributes and binds nothing
 * beyond inflating its layout.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import by.zalrezo.feature.delivery.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

internal abstract class CancellationReasonHeaderModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout() = R.layout.delivery_cancellation_reason_header_view
}
