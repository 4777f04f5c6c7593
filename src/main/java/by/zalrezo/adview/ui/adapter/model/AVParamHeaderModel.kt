/*
 * Static header row: the model has no attributes and uses the base holder, so its layout shows as
 * inflated.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_param_header_item)
abstract class AVParamHeaderModel : EpoxyModelWithHolder<BaseEpoxyHolder>() {}
