package ui.typography

import androidx.compose.ui.text.font.FontFamily

/**
 * Full style set; every style except fontFamily must be passed, since only fontFamily has a
 * default.
 */
data class ZalrezoTypography(
    val fontFamily: FontFamily = FontFamily.b(),
    val RatingsScore: ZalrezoTextStyle,
    val VasDiscount: ZalrezoTextStyle,
    val Counters: CountersTextStyles,
    val H1: ZalrezoTextStyle,
    val H2: ZalrezoTextStyle,
    val H3: ZalrezoTextStyle,
    val H4: ZalrezoTextStyle,
    val H5: H5,
    val H6: H6,
    val H7: ZalrezoTextStyle,
    val B1: ZalrezoTextStyle,
    val B2: ZalrezoTextStyle,
    val B3: ZalrezoTextStyle,
    val C1: ZalrezoTextStyle,
    val C2: ZalrezoTextStyle,
    val C3: ZalrezoTextStyle

)
