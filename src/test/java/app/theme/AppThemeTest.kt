package app.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
class AppThemeTest {

    // A light AppTheme on a phone in night mode hands the light scheme to the design-system theme
    // inside it too, so its tokens match the light Material colours.
    @Test
    fun innerThemeFollowsTheRequestedMode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var schemeIsDark: Boolean? = null
        activity.setContent {
            AppTheme(darkTheme = false) {
                schemeIsDark = ZalrezoTheme.colors.isDark
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, schemeIsDark)
    }
}
