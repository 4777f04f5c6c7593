/*
 * Epoxy model for a static price disclaimer row: it only supplies a layout, binds no data and uses
 * the plain base holder.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVPriceDisclaimerModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.adview_price_disclaimer_item

}
