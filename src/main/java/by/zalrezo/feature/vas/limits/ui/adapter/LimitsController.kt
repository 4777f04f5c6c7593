package by.zalrezo.feature.vas.limits.ui.adapter

import com.airbnb.epoxy.EpoxyController
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import limitsui.LimitsModel

class LimitsController(
    val limits: List<LimitPackage>
) : EpoxyController() {
    override fun buildModels() {
        val limitsModel = LimitsModel()
        limitsModel.id("limits")
        limitsModel.limits(limits)
        // limits[0] throws on an empty list, so the controller needs at least one package; the
        // first one is passed as the initial package.
        limitsModel.limitPackage(limits[0])
        add(limitsModel)
    }
}
