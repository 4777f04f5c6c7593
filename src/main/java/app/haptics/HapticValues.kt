package app.haptics

import android.view.HapticFeedbackConstants

/**
 * The haptic types' values, in the order of Compose's HapticFeedbackType (Confirm, ContextClick,
 * GestureEnd, GestureThresholdActivate, KeyboardTap, LongPress, Reject, SegmentFrequentTick,
 * SegmentTick, TextHandleMove, ToggleOff, ToggleOn, VirtualKey); on Android each is the platform
 * constant, as Compose's PlatformHapticFeedbackType gives them.
 */
internal object HapticValues {
    const val typeOne: Int = HapticFeedbackConstants.CONFIRM
    const val typeTwo: Int = HapticFeedbackConstants.CONTEXT_CLICK
    const val typeThree: Int = HapticFeedbackConstants.GESTURE_END
    const val typeFour: Int = HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
    const val typeFive: Int = HapticFeedbackConstants.KEYBOARD_TAP
    const val typeSix: Int = HapticFeedbackConstants.LONG_PRESS
    const val typeSeven: Int = HapticFeedbackConstants.REJECT
    const val typeEight: Int = HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
    const val typeNine: Int = HapticFeedbackConstants.SEGMENT_TICK
    const val typeTen: Int = HapticFeedbackConstants.TEXT_HANDLE_MOVE
    const val typeEleven: Int = HapticFeedbackConstants.TOGGLE_OFF
    const val typeTwelve: Int = HapticFeedbackConstants.TOGGLE_ON
    const val typeThirteen: Int = HapticFeedbackConstants.VIRTUAL_KEY
}
