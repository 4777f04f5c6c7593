/*
 * Tests MultiLang after init with the supported_languages array: the current locale is Russian
 * before any choice and becomes the language passed to setLanguage.
 */
package multilang

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiLangTest {
    @Test
    fun languageDefaultsToFirstSupportedAndFollowsTheUsersChoice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MultiLang.init(app, R.array.supported_languages)
        // the application locales are read through a running activity, as in the app
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, since an AppCompatActivity cannot be created without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        controller.setup()
        val multiLang = MultiLang.requireInstance
        assertEquals(Locale("ru"), multiLang.getCurrentLocale())
        // setLanguage takes the application context and a language tag, and the next
        // getCurrentLocale returns that language.
        multiLang.setLanguage(app, "be")
        assertEquals(Locale("be"), multiLang.getCurrentLocale())
    }
}
