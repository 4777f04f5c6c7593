/*
 * Immutable UI model for one paid-service screen: its type, titled header with icon and color,
 * description, advantages with an optional note, overview texts and images, package cards,
 * influences and placements.
 */
package welrilia

import app.icons4.BumpRoundedSquare
import app.theme2.ColorSpec
import by.zalrezo.sharedmodels.entity.vas.VasType
import androidx.compose.ui.graphics.vector.ImageVector
import icons.VasIcons

/**
 * Every property has a default, so WelriLiaItem() is a placeholder of type NO_VAS with empty lists
 * and no advantages note; real screens set fields by name or copy.
 */
data class WelriLiaItem(
    val vasType: VasType = VasType.NO_VAS,
    val title: String = "",
    val titleIcon: ImageVector = VasIcons.BumpRoundedSquare,
    val titleHeaderColor: ColorSpec = ColorSpec.Unspecified,
    val description: WelriLiaTextWithAction = WelriLiaTextWithAction(),
    val increaseViewsUpToValue: Float = 1f,
    val advantages: List<WelriLiaTextWithAction> = emptyList(),
    val advantagesNote: WelriLiaTextWithAction? = null,
    val overviewDescriptions: List<String> = emptyList(),
    val overviewImageIds: List<Int> = emptyList(),
    val pacakgesOverview: List<WelriLiaPackagesOverview> = emptyList(),
    val isBonusBumpIncluded: Boolean = false,
    val influences: List<WelriLiaInfluence> = emptyList(),
    val moreViewsIn: List<WelriLiaMoreViewsIn> = emptyList(),
    val isFromAdInsertionOrEdit: Boolean = false
)
