package com.oblera.domain.messaging.ui.base.view

/**
 * Adapts a callback for keyboard visibility changes to the KeyboardListener interface.
 */
class KeyboardListenerAdapter(private val listener: (Boolean) -> Unit) : KeyboardAwareConstraintLayout.KeyboardListener {

    /**
     * Called when the keyboard is shown or hidden
     *
     * @param isShown true if keyboard is visible
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        // Forwards the state unchanged; true means the keyboard is shown.
        listener(isShown)
    }

}
