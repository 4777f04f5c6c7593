package ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Weight variants of a design style: each returns a copy with only the font weight changed, so
 * size, line height and spacing stay those of the receiver and calls chain, as in
 * body.bold().withColor(color).
 */
fun ZalrezoTextStyle.regular(): ZalrezoTextStyle = withWeight(FontWeight.Normal)

fun ZalrezoTextStyle.medium(): ZalrezoTextStyle = withWeight(FontWeight.Medium)

fun ZalrezoTextStyle.semiBold(): ZalrezoTextStyle = withWeight(FontWeight.SemiBold)

fun ZalrezoTextStyle.bold(): ZalrezoTextStyle = withWeight(FontWeight.Bold)

/**
 * The accent weight of the design set: SemiBold, between medium body text and bold headings
 * (H5 offers the same three steps).
 */
fun ZalrezoTextStyle.emphasized(): ZalrezoTextStyle = semiBold()

/**
 * Title variant of a style: the emphasized weight, as titles are set in the design.
 */
fun ZalrezoTextStyle.toTitleStyle(): ZalrezoTextStyle = emphasized()

/**
 * The tighter-line variant of a style: line height of the font size plus 4sp, the step the type set
 * itself takes between its loose and tight pairs (B1 16/24 -> B2 16/20, 14/18, 12/16).
 */
fun ZalrezoTextStyle.compact(): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = textStyle.copy(lineHeight = (textStyle.fontSize.value + 4f).sp))

/** Copy with the text colour set; the colour is kept inside the style. */
fun ZalrezoTextStyle.withColor(color: Color): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = textStyle.copy(color = color))

/** The Compose TextStyle to hand to Text and BasicText. */
fun ZalrezoTextStyle.toTextStyle(): TextStyle = textStyle

/**
 * Typography tokens already are design styles, so this returns the receiver; kept for the call
 * sites that convert a token before passing it on.
 */
fun ZalrezoTextStyle.toKufarTextStyle(): ZalrezoTextStyle = this

private fun ZalrezoTextStyle.withWeight(weight: FontWeight): ZalrezoTextStyle =
    ZalrezoTextStyle(textStyle = textStyle.copy(fontWeight = weight))
