package by.zalrezo.re.listing.ui

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Draws the activity behind the system bars and keeps the container's content clear of them by
 * padding it with the bars' insets.
 */
internal fun setupEdgeToEdge(activity: ComponentActivity, @IdRes containerId: Int) {
    activity.enableEdgeToEdge()
    val container = activity.findViewById<android.view.View>(containerId) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
}
