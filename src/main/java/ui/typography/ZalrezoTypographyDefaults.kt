/*
 * Builds one default ZalrezoTypography when the object is first used and hands it out three ways:
 * the typography getter, the fallbackTypography getter, and the default value of a composition
 * local. Every style goes through createTextStyle, so all styles share letter spacing and platform
 * style. They differ only in family, weight, size and line height.
 */
package ui.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ZalrezoTypographyDefaults {

    /**
     * This property has no initializer, so the init block must assign it exactly once. The getters
     * and the composition local all return this same instance.
     */
    private val defaultTypography: ZalrezoTypography

    init {
        val regularWeight = FontWeight.Normal
        val semiBoldWeight = FontWeight.SemiBold
        val boldWeight = FontWeight.Bold
        val mediumWeight = FontWeight.Medium
        val defaultFont = FontFamily.Default

        val ratingsScore = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 40.sp, lineHeight = 48.sp)
        )
        val h1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 24.sp, lineHeight = 30.sp)
        )
        // H2, H3 and H4 stay at the regular weight while H1 is bold; the role docs in
        // ZalrezoTypography say callers add the weight themselves.
        val h2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 20.sp, lineHeight = 24.sp)
        )
        val h3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 18.sp, lineHeight = 22.sp)
        )
        val h4 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 16.sp, lineHeight = 20.sp)
        )
        // The three H5 variants share the 14sp size but not the line height: Bold and Medium use
        // 18sp, while SemiBold uses 16sp.
        val h5 = H5(
            Bold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 14.sp, lineHeight = 18.sp)
            ),
            SemiBold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = semiBoldWeight, fontSize = 14.sp, lineHeight = 16.sp)
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = mediumWeight, fontSize = 14.sp, lineHeight = 18.sp)
            )
        )
        // Both H6 variants are 12sp, but Bold gets a 20sp line against 14sp for Medium, so
        // swapping one for the other changes the row height.
        val h6 = H6(
            Bold = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 12.sp, lineHeight = 20.sp)
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(fontWeight = mediumWeight, fontSize = 12.sp, lineHeight = 14.sp)
            )
        )
        val h7 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 11.sp, lineHeight = 14.sp)
        )
        val vasDiscount = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = boldWeight, fontSize = 32.sp, lineHeight = 14.sp)
        )
        // Line height over font size sets the spacing between lines. B1 at 16 on 24 is a ratio of
        // 1.5 and B2 at 16 on 20 is 1.25, so B1 spaces its lines further apart.
        val b1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 16.sp, lineHeight = 24.sp)
        )
        val b2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 16.sp, lineHeight = 20.sp)
        )
        val b3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 14.sp, lineHeight = 20.sp)
        )
        val c1 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 14.sp, lineHeight = 18.sp)
        )
        val c2 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 12.sp, lineHeight = 16.sp)
        )
        val c3 = ZalrezoTextStyle(
            textStyle = createTextStyle(fontWeight = regularWeight, fontSize = 10.sp, lineHeight = 12.sp)
        )
        // Counters pass FontFamily.Default explicitly. That equals createTextStyle's default, so
        // the result is the same as leaving the family out, as the other styles do.
        val counters = CountersTextStyles(
            Small = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = 12.sp,
                    lineHeight = 9.sp
                )
            ),
            Medium = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = 14.sp,
                    lineHeight = 14.sp
                )
            ),
            Large = ZalrezoTextStyle(
                textStyle = createTextStyle(
                    fontFamily = defaultFont,
                    fontWeight = boldWeight,
                    fontSize = 16.sp,
                    lineHeight = 16.sp
                )
            ),
        )

        // fontFamily is not passed, so the data class default FontFamily.Default is used; each
        // slot gets the matching local built above.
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
     * Both getters return the same defaultTypography, so there is no separate fallback set of
     * styles.
     */
    val typography: ZalrezoTypography
        get() = defaultTypography

    val fallbackTypography: ZalrezoTypography
        get() = defaultTypography

    /**
     * The default factory runs only when a composable reads this local with no provider above it,
     * and it yields defaultTypography. A provider can supply another ZalrezoTypography, and
     * compositionLocalOf recomposes the readers when that provided value changes.
     */
    val typographyState: ProvidableCompositionLocal<ZalrezoTypography> = compositionLocalOf { defaultTypography }

    /**
     * Shared builder: every style gets the same letter spacing (left unspecified, so the font's
     * own spacing applies) and platform style, so changing them here changes all styles.
     */
    private fun createTextStyle(
        fontFamily: FontFamily = FontFamily.Default,
        fontWeight: FontWeight,
        fontSize: TextUnit,
        lineHeight: TextUnit
    ): TextStyle {
        // PlatformTextStyle(true) sets includeFontPadding to true, so on Android every style keeps
        // the font's extra top and bottom padding around the text.
        return TextStyle(
            lineHeight = lineHeight,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = TextUnit.Unspecified,
            platformStyle = PlatformTextStyle(true),
        )
    }
}
