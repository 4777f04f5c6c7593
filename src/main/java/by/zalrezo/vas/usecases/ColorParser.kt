package by.zalrezo.vas.usecases

import androidx.compose.ui.graphics.Color
import app.theme2.ColorSpec
import app.theme2.colorValue
import logging.ErrorLogger

class ColorParser {
    fun parseColor(colorString: String?): ColorSpec {
        return try {
            // A null input falls back to Color.White without logging; only a string that fails to
            // parse reaches the catch.
            val color: Color = colorString?.let {
                Color(android.graphics.Color.parseColor(it))
            } ?: Color.White
            // The same color is used for light and dark themes.
            ColorSpec.LightDarkColor(light = colorValue(color), dark = colorValue(color))
        } catch (exception: Exception) {
            // Parse failures are logged with the offending string and fall back to transparent
            // instead of throwing.
            colorString?.let {
                ErrorLogger.logError("could not parse $it")
            }
            ColorSpec.Transparent
        }
    }
}
