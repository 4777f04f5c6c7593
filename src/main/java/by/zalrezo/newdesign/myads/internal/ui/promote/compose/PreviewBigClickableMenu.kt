/*
 * Supplies lists of big menu entries to Compose previews. Each element of the sequence is drawn as
 * its own preview.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.BigClickableMenu
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.BigMenuFirst
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.BigMenuFourth
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.BigMenuSecond
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.BigMenuThird

class PreviewBigClickableMenu:
    PreviewParameterProvider<List<BigClickableMenu>> {
    /**
     * Gives three preview cases: BigMenuFirst alone, BigMenuSecond alone, and BigMenuThird
     * followed by BigMenuFourth.
     */
    override val values = sequenceOf(
        listOf(BigMenuFirst),
        listOf(BigMenuSecond),
        listOf(BigMenuThird, BigMenuFourth)
    )
}
