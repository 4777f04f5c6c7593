/*
 * Epoxy model for one inactive package row. It holds the LimitPackage and an optional click
 * listener as attributes, and on bind it passes both to InactiveUserPackageHolder.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class InactiveUserPackageModel : EpoxyModelWithHolder<InactiveUserPackageHolder>() {

    /**
     * Must be set before the model is bound, because reading a lateinit property before assignment
     * throws.
     */
    @EpoxyAttribute
    lateinit var limitPackage: LimitPackage

    @EpoxyAttribute
    var listener: Listener? = null

    override fun bind(holder: InactiveUserPackageHolder) {
        super.bind(holder)
        holder.bind(limitPackage, listener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.limits_inactive_user_package_view
    }

    interface Listener {
        fun onBuySimilarPackageClick(categoryId: Long)
    }
}
