package by.zalrezo.solranor.ui.adinsertion

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.re.ui.widget.InputView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * What the posting part's job tests do on the screens: open the form, type into its fields, pick; reading and
 * tapping go through ProgramRun.
 */
internal object PostingRun {

    /** Taps the main screen's "Post ad" and opens the ad insertion it starts. */
    fun openPostAd(main: MainActivity): AdvertInsertionActivity {
        val bar = main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation)
        bar.selectedItemId = by.zalrezo.main.R.id.menu_add
        val intent = ProgramRun.nextStartedActivity(main)!!
        assertEquals(AdvertInsertionActivity::class.java.name, intent.component?.className)
        return ProgramRun.open(intent)
    }

    /** The form's rows once the form shows (its recycler holds the publish button). */
    fun awaitForm(form: Activity) {
        assertTrue("the form shows", ProgramRun.idleUntil { ProgramRun.shows(form, "Post ad") || ProgramRun.shows(form, "Save changes") })
    }

    /** The text field of the form whose hint is [label]. */
    fun field(form: Activity, label: String): InputView =
        views(form.window.decorView).filterIsInstance<InputView>().first { it.inputLayout.hint?.toString() == label }

    fun type(form: Activity, label: String, text: String) {
        field(form, label).editText.setText(text)
        // the form takes typed text once typing pauses (300 ms): the user pauses
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        ProgramRun.idleUntil(1) { false }
    }

    /**
     * Picks [parent] and then [category] on the category screen that the form's category row opens, and hands
     * the choice back to the form as the system does.
     */
    fun pickCategory(form: AdvertInsertionActivity, parent: String, category: String) {
        ProgramRun.click(form, "Раздел")
        val request = shadowOf(form).nextStartedActivityForResult
        val screen = ProgramRun.open<Activity>(request.intent)
        ProgramRun.waitFor(screen, parent, 5)
        ProgramRun.click(screen, parent)
        ProgramRun.waitFor(screen, category)
        ProgramRun.click(screen, category)
        ProgramRun.idleUntil { screen.isFinishing }
        shadowOf(form).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ProgramRun.waitFor(form, category)
    }

    /** Picks [value] in the form's select row [label] (a bottom sheet of choices). */
    fun select(form: AdvertInsertionActivity, label: String, value: String) {
        ProgramRun.click(form, label)
        ProgramRun.idleUntil(3) { false }
        // the sheet of choices (Compose) over the form, whose rows are views
        ProgramRun.click(form, value)
        ProgramRun.waitFor(form, value)
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
}
