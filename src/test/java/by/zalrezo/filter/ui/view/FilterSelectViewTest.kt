/*
 * Checks that a FilterSelectView built with only a context, and no attribute set, shows the text
 * given to setText in its description TextView.
 */
package by.zalrezo.filter.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.filter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSelectViewTest {

    // A select view made in code, without attributes, shows the value it is given.
    @Test
    fun aViewMadeInCodeShowsItsValue() {
        // Builds the view under the app's theme rather than on the bare application context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val view = FilterSelectView(context)

        view.setText("Минск")

        assertEquals("Минск", view.findViewById<TextView>(R.id.description).text.toString())
    }
}
