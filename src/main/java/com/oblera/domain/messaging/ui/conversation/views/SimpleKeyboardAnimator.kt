package com.oblera.domain.messaging.ui.conversation.views

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The simple keyboard animator: the window resizes for the keyboard and its content is padded at
 * the bottom by the keyboard's height (or the navigation bar's, whichever is taller), so the
 * content's bottom (the picture preview's message field and send button) stays above the keyboard
 * as it opens and closes.
 */
class SimpleKeyboardAnimator(private val window: Window) : BaseKeyboardAnimator {

    override fun start() {
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val content: View = window.decorView.findViewById(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bottom = maxOf(
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            insets
        }
        ViewCompat.requestApplyInsets(content)
    }
}
