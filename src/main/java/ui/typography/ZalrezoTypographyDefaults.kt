package ui.typography

import androidx.compose.runtime.e3_2
import androidx.compose.runtime.m0_2
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import w1.w_2
import w1.x_2

/**
 * Builds one shared typography on first access; all exposed values return that same instance.
 */
object ZalrezoTypographyDefaults {

    private val defaultTypography: ZalrezoTypography

    init {
        val regularWeight = FontWeight.d()
        val semiBoldWeight = FontWeight.e()
        val boldWeight = FontWeight.a()
        val mediumWeight = FontWeight.c()
        val defaultFont = FontFamily.b()

        // Sizes and line heights are given as pairs, e.g. 40 with 48 for the ratings score.
        val ratingsScore = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(40), lineHeight = w_2.i(48))
        )
        val h1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(24), lineHeight = w_2.i(30))
        )
        val h2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(20), lineHeight = w_2.i(24))
        )
        val h3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(18), lineHeight = w_2.i(22))
        )
        val h4 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(16), lineHeight = w_2.i(20))
        )
        val h5 = H5(
            Bold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(14), lineHeight = w_2.i(18))
            ),
            SemiBold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = semiBoldWeight, fontSize = w_2.i(14), lineHeight = w_2.i(16))
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = mediumWeight, fontSize = w_2.i(14), lineHeight = w_2.i(18))
            )
        )
        val h6 = H6(
            Bold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(12), lineHeight = w_2.i(20))
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = mediumWeight, fontSize = w_2.i(12), lineHeight = w_2.i(14))
            )
        )
        // H7 at 11 with line height 14 is the smallest heading.
        val h7 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(11), lineHeight = w_2.i(14))
        )
        // VasDiscount pairs size 32 with line height 14, so its line height is far below its glyph
        // size.
        val vasDiscount = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = w_2.i(32), lineHeight = w_2.i(14))
        )
        val b1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(16), lineHeight = w_2.i(24))
        )
        val b2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(16), lineHeight = w_2.i(20))
        )
        val b3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(14), lineHeight = w_2.i(20))
        )
        val c1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(14), lineHeight = w_2.i(18))
        )
        val c2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(12), lineHeight = w_2.i(16))
        )
        val c3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = w_2.i(10), lineHeight = w_2.i(12))
        )
        // Counters pass the font family explicitly, the same default createTextStyle would use
        // anyway.
        val counters = CountersTextStyles(
            Small = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = w_2.i(12),
                    lineHeight = w_2.i(9)
                )
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(14)
                )
            ),
            Large = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(16)
                )
            ),
        )

        // Assigned last because the val has no initializer and every style above must exist first.
        defaultTypography = ZalrezoTypography(
            RatingsScore = ratingsScore,
            VasDiscount = vasDiscount,
            Counters = counters,
            H1 = h1,
            H2 = h2,
            H3 = h3,
            H4 = h4,
            H5 = h5,
            H6 = h6,
            H7 = h7,
            B1 = b1,
            B2 = b2,
            B3 = b3,
            C1 = c1,
            C2 = c2,
            C3 = c3
        )
    }

    /**
     * Both getters return the same object, so fallback and regular typography never differ here.
     */
    val typography: ZalrezoTypography
        get() = defaultTypography

    val fallbackTypography: ZalrezoTypography
        get() = defaultTypography

    /**
     * State holder seeded with the defaults so readers can observe a replaced typography.
     */
    val typographyState: e3_2<ZalrezoTypography> = m0_2.j { defaultTypography }

    /**
     * Shared builder: every style gets the same letter spacing and platform style, so changing
     * them here changes all styles.
     */
    private fun createTextStyle(
        fontFamily: FontFamily = FontFamily.b(),
        fontWeight: FontWeight,
        fontSize: Long,
        lineHeight: Long
    ): TextStyle {
        return TextStyle(
            lineHeight = lineHeight,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = w_2.a(6.0f, x_2.c()),
            platformStyle = PlatformTextStyle(true),
        )
    }
}
