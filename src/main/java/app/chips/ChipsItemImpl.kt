/*
 * Concrete chip whose size, colour scheme, icons and counter have defaults, so callers need only
 * give the token, outline, selection, enabled state, label and icon id.
 */
package app.chips

import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ChipsToken
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ZalrezoChipsTokenSize
import java.util.UUID

data class ChipsItemImpl(
    override val id: String = UUID.randomUUID().toString(),
    override val chipsToken: ChipsToken,
    override val isOutline: Boolean,
    val isSelect: Boolean,
    override val isEnabled: Boolean,
    override val label: String,
    val iconId: String?,
    override val counter: Int? = null,
    override val chipTokenSize: ZalrezoChipsTokenSize = ZalrezoChipsTokenSize.Small,
    override val leftIcon: ZalrezoChipIcon? = null,
    override val rightIcon: ZalrezoChipIcon? = null,
    override val chipsColorsScheme: ZalrezoChipsColorsScheme = ZalrezoChipsColorsScheme.GREEN
) : ChipItem
