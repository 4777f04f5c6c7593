/*
 * Supplies a list of clickable menu entries to Compose previews. The sequence has a single
 * element, so one preview is drawn.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.ClickableMenu
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.ClickableMenuOne
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.ClickableMenuThree
import by.zalrezo.newdesign.myads.internal.ui.promote.domain.ClickableMenuTwo

class PreviewClickableMenu :
    PreviewParameterProvider<List<ClickableMenu>> {
    /**
     * That one case holds ClickableMenuOne, ClickableMenuTwo and ClickableMenuThree in that order.
     */
    override val values = sequenceOf(
        listOf(ClickableMenuOne, ClickableMenuTwo, ClickableMenuThree)
    )
}
