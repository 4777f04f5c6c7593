/*
 * Implements HapticPerformer for a single View. It translates an app haptic code into the matching
 * HapticFeedbackConstants value and asks ViewCompat to perform it on that view. The translation
 * tests the code against each HapticUtils getter in a fixed order. If two getters ever return the
 * same value, the earlier branch wins.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.ViewCompat

/**
 * The view is fixed at construction, so every call produces feedback on that same view.
 */
class ViewHapticPerformer(
    private val view: View
) : HapticPerformer {
    /**
     * Example: a code equal to getToggleOn() fails eleven comparisons before reaching the
     * TOGGLE_ON branch. A code equal to none of the thirteen getters falls through to -1.
     */
    override fun performHapticFeedback(hapticFeedbackType: Int) {
        val constants = HapticUtils.HapticTypeConstants

        // Maps the app's haptic type onto the platform feedback constant, -1 when unknown
        val hapticTypeInt = when {
            HapticUtils.isSameType(hapticFeedbackType, constants.getConfirm()) -> HapticFeedbackConstants.CONFIRM
            HapticUtils.isSameType(hapticFeedbackType, constants.getContextClick()) -> HapticFeedbackConstants.CONTEXT_CLICK
            HapticUtils.isSameType(hapticFeedbackType, constants.getGestureEnd()) -> HapticFeedbackConstants.GESTURE_END
            HapticUtils.isSameType(hapticFeedbackType, constants.getGestureThresholdActivate()) -> HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
            HapticUtils.isSameType(hapticFeedbackType, constants.getKeyboardTap()) -> HapticFeedbackConstants.KEYBOARD_TAP
            HapticUtils.isSameType(hapticFeedbackType, constants.getLongPress()) -> HapticFeedbackConstants.LONG_PRESS
            HapticUtils.isSameType(hapticFeedbackType, constants.getReject()) -> HapticFeedbackConstants.REJECT
            HapticUtils.isSameType(hapticFeedbackType, constants.getSegmentFrequentTick()) -> HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
            HapticUtils.isSameType(hapticFeedbackType, constants.getSegmentTick()) -> HapticFeedbackConstants.SEGMENT_TICK
            HapticUtils.isSameType(hapticFeedbackType, constants.getTextHandleMove()) -> HapticFeedbackConstants.TEXT_HANDLE_MOVE
            HapticUtils.isSameType(hapticFeedbackType, constants.getToggleOff()) -> HapticFeedbackConstants.TOGGLE_OFF
            HapticUtils.isSameType(hapticFeedbackType, constants.getToggleOn()) -> HapticFeedbackConstants.TOGGLE_ON
            HapticUtils.isSameType(hapticFeedbackType, constants.getVirtualKey()) -> HapticFeedbackConstants.VIRTUAL_KEY
            else -> -1
        }

        // This runs even when no branch matched, so -1 is passed to ViewCompat unfiltered.
        ViewCompat.performHapticFeedback(view, hapticTypeInt)
    }
}
