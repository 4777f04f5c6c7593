package by.zalrezo.vas.usecases

import android.app.Application
import androidx.compose.ui.graphics.Color
import app.theme2.ColorSpec
import app.theme2.colorValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorParserTest {

    // Promotion colours from the backend: a valid colour is used for both themes, none gives white,
    // an unreadable one gives transparent instead of failing.
    @Test
    fun backendColoursParseWithWhiteAndTransparentFallbacks() {
        val parser = ColorParser()
        assertEquals(ColorSpec.LightDarkColor(colorValue(Color.Red), colorValue(Color.Red)), parser.parseColor("#FF0000"))
        assertEquals(ColorSpec.LightDarkColor(colorValue(Color.White), colorValue(Color.White)), parser.parseColor(null))
        assertEquals(ColorSpec.Transparent, parser.parseColor("reddish"))
    }
}
