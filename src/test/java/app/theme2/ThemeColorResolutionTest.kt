package app.theme2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "night")
class ThemeColorResolutionTest {

    // Inside a light theme on a phone in night mode, a light/dark pair resolves to its light half,
    // like the scheme tokens around it.
    @Test
    fun lightDarkPairFollowsTheSurroundingTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pair = ColorSpec.LightDarkColor(light = ThemeColor(Color.White), dark = ThemeColor(Color.Black))
        var resolved: Color? = null
        activity.setContent {
            ZalrezoTheme(darkTheme = false) {
                resolved = pair.themeColor()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color.White, resolved)
    }
}
