package by.zalrezo.re.ui.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZalrezoEditTextTest {

    // A letter typed on a hardware keyboard passes the pre-input-method step and lands in the field.
    @Test
    fun aTypedLetterReachesTheField() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val editText = ZalrezoEditText(context, null)
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)

        // As the window does: a key stopped before the input method goes no further
        if (!editText.dispatchKeyEventPreIme(event)) editText.dispatchKeyEvent(event)

        assertEquals("a", editText.text.toString())
    }

    // One press of Back, a down and an up event, runs the done listener once.
    @Test
    fun oneBackPressRunsTheDoneListenerOnce() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val editText = ZalrezoEditText(context, null)
        var done = 0
        editText.setOnImeActionDoneListener { done++ }

        editText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        editText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        assertEquals(1, done)
    }
}
