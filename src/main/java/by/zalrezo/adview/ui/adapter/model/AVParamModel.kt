/*
 * Epoxy model that carries one AVParameter and hands it to ParamHolder on bind; parameter is
 * lateinit, so it must be set before Epoxy binds.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AVParameter

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_param_holder_item)
abstract class AVParamModel : EpoxyModelWithHolder<ParamHolder>() {

    @EpoxyAttribute
    lateinit var parameter: AVParameter

    override fun bind(holder: ParamHolder) {
        super.bind(holder)
        holder.bind(parameter)
    }
}
