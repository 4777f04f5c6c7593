/*
 * Holds a ribbon's type, two color ints and its label, and builds one from a backend ribbon by
 * passing its colors through ColorParser.
 */
package app.ribbons.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import by.zalrezo.ribbons.backend.model.BERibbon
import by.zalrezo.ribbons.interactor.ColorParser
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

data class Ribbon(
    val type: String,
    @ColorInt
    val color: Int,
    @ColorInt
    val labelColor: Int,
    val label: LocalizedValue?,
    @StringRes
    val labelResId: Int?
) {
    companion object {
        /**
         * Copies code into type, keeps the backend label as is and leaves labelResId null, so this
         * path never supplies a string resource.
         */
        fun fromBeRibbon(beRibbon: BERibbon, colorParser: ColorParser): Ribbon {
            return Ribbon(
                type = beRibbon.code,
                color = colorParser.invoke(beRibbon.color),
                labelColor = colorParser.invoke(beRibbon.labelColor),
                label = beRibbon.label,
                labelResId = null
            )
        }
    }
}
