/*
 * Epoxy model for one active limit package row in limits_active_user_package_view; on bind, it
 * hands the LimitPackage and the optional Listener to ActiveUserPackageHolder.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ActiveUserPackageModel : EpoxyModelWithHolder<ActiveUserPackageHolder>() {
    @EpoxyAttribute lateinit var limitPackage: LimitPackage
    @EpoxyAttribute var listener: Listener? = null

    override fun bind(holder: ActiveUserPackageHolder) {
        super.bind(holder)
        holder.bind(limitPackage, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.limits_active_user_package_view

    /**
     * The holder calls this with the package's category id when the buy-similar view is tapped.
     */
    interface Listener {
        fun onBuySimilarPackageClick(categoryId: Long)
    }
}
