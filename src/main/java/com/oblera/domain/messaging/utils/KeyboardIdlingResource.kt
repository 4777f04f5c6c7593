/*
 * Marks the resource idle when the keyboard's visibility matches idlingWhenKeyboardShown, and busy
 * otherwise.
 */
package com.oblera.domain.messaging.utils

/**
 * Idling resource tied to the keyboard being shown or hidden.
 */
class KeyboardIdlingResource : BooleanIdlingResource(IdlingResourcesManager.KEYBOARD_RESOURCE_NAME) {

    private var isKeyboardShown: Boolean? = null

    /**
     * IdlingResourcesManager.registerKeyboard sets this value before it registers the resource.
     */
    var idlingWhenKeyboardShown = false

    fun keyboardShown() {
        isKeyboardShown = true
        if (idlingWhenKeyboardShown) {
            stop()
        } else {
            working()
        }
    }

    fun keyboardHide() {
        isKeyboardShown = false
        if (!idlingWhenKeyboardShown) {
            stop()
        } else {
            working()
        }
    }
}
