/*
 * Holds a fixed set of named Compose colours as constants in an internal object, so only code in
 * this module can use them. They are grouped into gray, accent, alpha and hue ramps. Each value is
 * an ARGB literal of the form 0xAARRGGBB, so the top byte is alpha.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

internal object ColorPalette {

    // region gray
    val Gray100 = Color(0xFFECECEC)
    val Gray200 = Color(0xFFBFBFBF)
    val Gray300 = Color(0xFFAAAAAA)
    val Gray400 = Color(0xFF8E8E8E)
    val Gray500 = Color(0xFF666666)
    val Gray600 = Color(0xFF4B4B4B)
    val Gray700 = Color(0xFF444444)
    val Gray800 = Color(0xFF2C2D30)
    val Gray900 = Color(0xFF111519)
    val Black = Color(0xFF000000)
    // endregion

    // region accent
    val AccentCream = Color(0xFFFFEDC9)
    /**
     * AccentCyan and AccentGreen match ColorPalette2 exactly, but the other accents differ, so
     * callers must name the object they mean.
     */
    val AccentCyan = Color(0xFF1ED9DC)
    val AccentGold = Color(0xFFD0A14F)
    val AccentPink = Color(0xFFF595DC)
    val AccentYellow = Color(0xFFF6D938)
    val AccentGreen = Color(0xFF2BD08A)
    // endregion

    // region alpha
    val BlackAlpha85 = Color(0xD9000000)
    val WhiteAlpha90 = Color(0xE5FFFFFF)
    val GrayAlpha85 = Color(0xD9444444)
    /**
     * 0xB2 is 178 of 255, about 70 percent, and 0x80 is 128, about 50 percent.
     */
    val WhiteAlpha70 = Color(0xB2FFFFFF)
    val WhiteAlpha50 = Color(0x80FFFFFF)
    /**
     * 0x40 gives 64 of 255, about 25 percent, and 0x26 gives 38, about 15 percent.
     */
    val WhiteAlpha25 = Color(0x40FFFFFF)
    val WhiteAlpha15 = Color(0x26FFFFFF)
    // endregion

    // region red
    val Red100 = Color(0xFFFE9C95)
    val Red200 = Color(0xFFFD8077)
    val Red300 = Color(0xFFFD7268)
    val Red400 = Color(0xFF9F4D48)
    val Red500 = Color(0xFF743C3A)
    val Red600 = Color(0xFF4C2C2D)
    val Red700 = Color(0xFF392526)
    // endregion

    // region coral
    val Coral100 = Color(0xFFFF8F99)
    val Coral200 = Color(0xFFFF7783)
    val Coral300 = Color(0xFFFF5F6D)
    val Coral400 = Color(0xFF883A43)
    val Coral500 = Color(0xFF582B32)
    val Coral600 = Color(0xFF372126)
    val Coral700 = Color(0xFF2E1E23)
    // endregion

    // region rose
    val Rose100 = Color(0xFFEBB4BB)
    val Rose200 = Color(0xFFE3959F)
    val Rose300 = Color(0xFFDB7784)
    val Rose400 = Color(0xFFD76876)
    val Rose500 = Color(0xFF924B55)
    val Rose600 = Color(0xFF6A3A43)
    val Rose700 = Color(0xFF4C2E35)
    val Rose800 = Color(0xFF2D2126)
    // endregion

    // region amber
    val Amber100 = Color(0xFFFFE1A5)
    val Amber200 = Color(0xFFFFD582)
    val Amber300 = Color(0xFFFFC95E)
    val Amber400 = Color(0xFFFFC34C)
    val Amber500 = Color(0xFF836831)
    val Amber600 = Color(0xFF413823)
    val Amber700 = Color(0xFF2E2A1F)
    // endregion

    // region purple
    val Purple100 = Color(0xFFCD9CE4)
    val Purple200 = Color(0xFFBF7FDD)
    val Purple300 = Color(0xFFB871D9)
    val Purple400 = Color(0xFF7D5196)
    val Purple500 = Color(0xFF5C3E6F)
    val Purple600 = Color(0xFF433153)
    val Purple700 = Color(0xFF32273F)
    // endregion

    // region blue
    val Blue100 = Color(0xFF96C8FF)
    val Blue200 = Color(0xFF78B9FF)
    val Blue300 = Color(0xFF69B1FF)
    val Blue400 = Color(0xFF4F82BA)
    val Blue500 = Color(0xFF3D638C)
    val Blue600 = Color(0xFF2B445E)
    val Blue700 = Color(0xFF1F2E3E)
    // endregion

    // region green
    val Green100 = Color(0xFF7DCEA0)
    val Green200 = Color(0xFF58C085)
    val Green300 = Color(0xFF45B978)
    val Green400 = Color(0xFF35885B)
    val Green500 = Color(0xFF2A6548)
    val Green600 = Color(0xFF214636)
    val Green700 = Color(0xFF192F28)
    // endregion
}
