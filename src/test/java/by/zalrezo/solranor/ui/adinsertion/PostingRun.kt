package by.zalrezo.solranor.ui.adinsertion

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.re.ui.widget.InputView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** What the posting part's job tests do on the screens: open the form, tap its rows, type, pick. */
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
        assertTrue("the form shows", ProgramRun.idleUntil { viewWithText(form.window.decorView, "Post ad", "Save changes") != null })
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

    /** Taps the view showing [text] (or its nearest clickable parent), in [root] or, when absent, in Compose. */
    fun tap(root: View, text: String) {
        var view: View? = viewWithText(root, text)
        if (view == null) {
            var node: SemanticsNode? = nodes(root).firstOrNull { node -> node.texts().any { it == text } }
                ?: throw AssertionError("no \"$text\" among ${texts(root)}")
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** The texts [root] shows, in views and in Compose. */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } +
        nodes(root).flatMap { it.texts() }

    /** Whether [root] shows [text] in a view or in Compose. */
    fun shows(root: View, text: String): Boolean =
        viewWithText(root, text) != null || nodes(root).any { node -> node.texts().any { it.contains(text) } }

    /** The window of the dialog fragment [activity]'s screen shows last (a bottom sheet). */
    fun sheet(activity: FragmentActivity): View {
        val fragments = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        val dialog: Dialog = fragments.filterIsInstance<DialogFragment>().last().requireDialog()
        return dialog.window!!.decorView
    }

    /**
     * Picks [parent] and then [category] on the category screen that the form's category row opens, and hands
     * the choice back to the form as the system does.
     */
    fun pickCategory(form: AdvertInsertionActivity, parent: String, category: String) {
        tap(form.window.decorView, "Раздел")
        val request = shadowOf(form).nextStartedActivityForResult
        val screen = ProgramRun.open<Activity>(request.intent)
        ProgramRun.idleUntil(5) { viewWithText(screen.window.decorView, parent) != null }
        tap(screen.window.decorView, parent)
        assertTrue("the categories load", ProgramRun.idleUntil { viewWithText(screen.window.decorView, category) != null })
        tap(screen.window.decorView, category)
        ProgramRun.idleUntil { screen.isFinishing }
        shadowOf(form).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue("the form shows the category", ProgramRun.idleUntil { shows(form.window.decorView, category) })
    }

    /** Picks [value] in the form's select row [label] (a bottom sheet of choices). */
    fun select(form: AdvertInsertionActivity, label: String, value: String) {
        tap(form.window.decorView, label)
        ProgramRun.idleUntil(3) { false }
        tap(sheet(form), value)
        ProgramRun.idleUntil { viewWithText(form.window.decorView, value) != null }
    }

    /** Hands the photo picker's result (the picked files) back to the form, as the picker does. */
    fun pickPhotos(form: AdvertInsertionActivity, request: Intent, vararg files: java.io.File) {
        val result = Intent().putStringArrayListExtra("EXTRA_PHOTOS", ArrayList(files.map { android.net.Uri.fromFile(it).toString() }))
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result)
    }

    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    private fun viewWithText(root: View, vararg texts: String): View? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() in texts }

    private fun composeRoots(view: View): List<ViewRootForTest> = views(view).filterIsInstance<ViewRootForTest>()

    private fun nodes(root: View): List<SemanticsNode> =
        composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}
