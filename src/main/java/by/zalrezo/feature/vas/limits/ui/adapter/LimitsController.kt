/*
 * Builds one Epoxy row that shows the whole limit list, with its first entry preselected.
 */
package by.zalrezo.feature.vas.limits.ui.adapter

import com.airbnb.epoxy.EpoxyController
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.vas.limits.ui.LimitsViewModel_

class LimitsController(
    val limits: List<LimitPackageType>
) : EpoxyController() {
    override fun buildModels() {
        val limitsModel = LimitsViewModel_()
        limitsModel.id("limits")
        limitsModel.limits(limits)
        // An empty list throws here when models are built, because the first element is read
        // directly.
        limitsModel.selectedPackage(limits[0])
        add(limitsModel)
    }
}
