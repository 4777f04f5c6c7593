package app.haptics

import android.view.View
import androidx.core.view.ViewCompat

class ViewHapticPerformer(
    private val view: View
) : HapticPerformer {
    override fun performHapticFeedback(hapticFeedbackType: Int) {
        // Type values are re-read through the getters on every call.
        val constants = HapticUtils.HapticTypeConstants

        // Maps the app's haptic type onto the platform feedback constant, -1 when unknown
        val hapticTypeInt = when {
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeOne()) -> 16
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeTwo()) -> 6
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeThree()) -> 13
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeFour()) -> 23
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeFive()) -> 3
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeSix()) -> 0
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeSeven()) -> 17
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeEight()) -> 27
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeNine()) -> 26
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeTen()) -> 9
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeEleven()) -> 22
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeTwelve()) -> 21
            HapticUtils.isSameType(hapticFeedbackType, constants.getTypeThirteen()) -> 1
            else -> -1
        }

        // ViewCompat passes the chosen constant, including -1 for unknown types, straight to the
        // view.
        ViewCompat.performHapticFeedback(view, hapticTypeInt)
    }
}
