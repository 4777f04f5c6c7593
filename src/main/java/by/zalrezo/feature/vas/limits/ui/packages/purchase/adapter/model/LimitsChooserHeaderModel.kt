/*
 * Epoxy model with no attributes that only inflates the limits chooser header layout into a
 * BaseEpoxyHolder. limitsChooserHeader adds it to a controller.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LimitsChooserHeaderModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.limits_chooser_header_view
    }
}
