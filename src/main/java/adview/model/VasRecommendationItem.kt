/*
 * Every field has a default, empty strings and VasType.NO_VAS, so it can be built without
 * arguments.
 */
package adview.model

import by.zalrezo.sharedmodels.entity.vas.VasType

data class VasRecommendationItem(
    val productId: String = "",
    val title: String = "",
    val iconUrl: String = "",
    val vasType: VasType = VasType.NO_VAS,
    val vasSubtype: String = ""
)
