/*
 * Groups seven ZalrezoColor values for a disclaimer's text, background, links, icons and card
 * stroke; the zalrezoDisclaimer*Colors functions fill every field.
 */
package disclaimer2

import app.theme2.ZalrezoColor

data class ZalrezoDisclaimerColors(
    val titleColor: ZalrezoColor,
    val descriptionColor: ZalrezoColor,
    val backgroundColor: ZalrezoColor,
    val clickableTextColor: ZalrezoColor,
    val iconTintColor: ZalrezoColor,
    val iconListSelectedColor: ZalrezoColor,
    val cardStrokeColor: ZalrezoColor
)
