/*
 * Parses color strings with Android's Color.parseColor, which throws IllegalArgumentException on
 * unrecognized input.
 */
package by.zalrezo.ribbons.interactor

import android.graphics.Color

class AndroidColorParser : ColorParser {

    override operator fun invoke(color: String): Int = Color.parseColor(color)
}
