/*
 * Epoxy model for the limits header disclaimer layout. The click listener is an Epoxy attribute
 * carried by the generated subclass, and bind hands it to the holder, which attaches it to the
 * info text view.
 */
package by.zalrezo.vas.limits.ui.adapter.model

import by.zalrezo.vas.limits.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LimitsHeaderModel : EpoxyModelWithHolder<LimitsHeaderHolder>() {

    @EpoxyAttribute
    var limitsInfoClickListener: (() -> Unit)? = null

    override fun bind(holder: LimitsHeaderHolder) {
        super.bind(holder)
        holder.bind(limitsInfoClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.view_limit_package_disclaimer
}
