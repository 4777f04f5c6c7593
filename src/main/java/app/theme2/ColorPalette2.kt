/*
 * Holds a second internal set of named Compose colours alongside ColorPalette, reusing many of its
 * names with different values and using black-based alpha tints. Entries are ARGB literals of the
 * form 0xAARRGGBB. Within each ramp 100 is the palest and higher numbers are darker, although the
 * entries are listed from dark to light.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

internal object ColorPalette2 {
    // region gray
    val Gray700 = Color(0xFF262626)
    val Gray600 = Color(0xFF4B4B4B)
    val Gray500 = Color(0xFF808080)
    val Gray400 = Color(0xFFA6A6A6)
    val Gray300 = Color(0xFFD9D9D9)
    val Gray200 = Color(0xFFEDEDED)
    val Gray100 = Color(0xFFF2F2F2)
    val White = Color(0xFFFFFFFF)
    // endregion

    // region green
    val Green600 = Color(0xFF008950)
    val Green500 = Color(0xFF009A59)
    val Green400 = Color(0xFF00AD64)
    val Green300 = Color(0xFF7FD5B1)
    val Green200 = Color(0xFFD6F2E6)
    val Green100 = Color(0xFFEBF9F3)
    // endregion

    // region blue
    val Blue600 = Color(0xFF0062CC)
    val Blue500 = Color(0xFF006EE6)
    val Blue400 = Color(0xFF007AFF)
    val Blue300 = Color(0xFF80BCFF)
    val Blue200 = Color(0xFFD1EBFF)
    val Blue100 = Color(0xFFE8F5FF)
    // endregion

    // region purple
    val Purple600 = Color(0xFF7323A7)
    val Purple500 = Color(0xFF822FB9)
    val Purple400 = Color(0xFF9038CA)
    val Purple300 = Color(0xFFD2A4F0)
    val Purple200 = Color(0xFFEDE1F5)
    val Purple100 = Color(0xFFF7F0FC)
    // endregion

    // region orange
    val Orange800 = Color(0xFF8F4401)
    val Orange700 = Color(0xFFAD6401)
    val Orange600 = Color(0xFFD0860A)
    val Orange500 = Color(0xFFE8AD0E)
    val Orange400 = Color(0xFFF7B500)
    val Orange300 = Color(0xFFFFD369)
    val Orange200 = Color(0xFFFDEAB8)
    val Orange100 = Color(0xFFFEF7E5)
    // endregion

    // region red
    val Red600 = Color(0xFF8B1227)
    val Red500 = Color(0xFFA91E32)
    val Red400 = Color(0xFFC72A3D)
    val Red300 = Color(0xFFECB5BB)
    val Red200 = Color(0xFFF4D7DA)
    val Red100 = Color(0xFFFAEDEF)
    // endregion

    // region coral
    val Coral600 = Color(0xFFDD4740)
    val Coral500 = Color(0xFFED5950)
    val Coral400 = Color(0xFFFD6A60)
    val Coral300 = Color(0xFFFFA8A0)
    val Coral200 = Color(0xFFFFDEDB)
    val Coral100 = Color(0xFFFEF1F0)
    // endregion

    // region rose
    val Rose600 = Color(0xFFB71E2B)
    val Rose500 = Color(0xFFE22F3F)
    val Rose400 = Color(0xFFFF3B4C)
    val Rose300 = Color(0xFFFFB1B7)
    val Rose200 = Color(0xFFFFDADD)
    val Rose100 = Color(0xFFFFF0F2)
    // endregion

    // region accent
    val AccentCyan = Color(0xFF1ED9DC)
    val AccentTan = Color(0xFFD8B475)
    val AccentPink = Color(0xFFFFB8EC)
    val AccentYellow = Color(0xFFF7D100)
    val AccentGreen = Color(0xFF2BD08A)
    // endregion

    // region alpha
    val WhiteAlpha85 = Color(0xD9FFFFFF)
    /**
     * Alpha shares: 0xD9 is 217 of 255, about 85 percent, and 0x99 is 153, exactly 60 percent.
     */
    val BlackAlpha85 = Color(0xD9000000)
    val BlackAlpha60 = Color(0x99000000)
    /**
     * 0x59 is 89 of 255, about 35 percent, and 0x26 is 38, about 15 percent.
     */
    val BlackAlpha35 = Color(0x59000000)
    val BlackAlpha15 = Color(0x26000000)
    /**
     * 0x14 is 20 of 255, about 7.8 percent, which the name rounds to 8.
     */
    val BlackAlpha8 = Color(0x14000000)
    // endregion
}
