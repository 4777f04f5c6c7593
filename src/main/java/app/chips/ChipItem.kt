/*
 * Contract for one chip's display data, combining identity and label with design-system size,
 * colours and token, an outline flag, optional icons on either side and an optional count.
 */
package app.chips

import app.content.Identifiable
import app.content.Labeled
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ChipsToken
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ZalrezoChipsTokenSize

interface ChipItem : Identifiable, Labeled {
    val chipTokenSize: ZalrezoChipsTokenSize
    val chipsColorsScheme: ZalrezoChipsColorsScheme
    val chipsToken: ChipsToken
    val isOutline: Boolean
    val leftIcon: ZalrezoChipIcon?
    val rightIcon: ZalrezoChipIcon?
    val counter: Int?
}
