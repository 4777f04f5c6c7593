package by.zalrezo.main.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the bottom of the view with the keyboard's height while the keyboard is shown, so the
 * content above it stays visible.
 */
fun addImeInsetsPadding(activity: Activity, @IdRes viewId: Int) {
    val view = activity.findViewById<View>(viewId) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        insets
    }
}
