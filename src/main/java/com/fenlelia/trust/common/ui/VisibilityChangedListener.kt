package com.fenlelia.trust.common.ui

/**
 * Listener notified when a visibility changes.
 */
interface VisibilityChangedListener {
    /**
     * Receives the new visibility value as an Int.
     */
    fun visibilityChanged(newVisibility: Int)
}
