package utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.zalrezo.core.android.utils.Android

/**
 * Screen helpers of the location screen: pixels from dp, the soft keyboard, the night theme.
 */

/** [dp] in pixels of this display, truncated (1.5 dp at density 1.0 gives 1). */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** Hides the soft keyboard of the focused view (of the window when nothing has the focus). */
fun Activity.hideKeyboard() {
    val token = (currentFocus ?: window?.decorView)?.windowToken ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(token, 0)
}

/** Hides the soft keyboard shown for [view]'s window. */
fun Context.hideKeyboardFrom(view: View) = Android.hideKeyboardForView(view)

/** True while the soft keyboard (IME) shows over this activity's window; false before the window has insets. */
fun Activity.isKeyboardVisible(): Boolean {
    val decorView = window?.decorView ?: return false
    return ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}

/** True when the current configuration uses the night theme. */
fun Context.nightMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
