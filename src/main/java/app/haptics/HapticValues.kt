package app.haptics

import android.view.HapticFeedbackConstants

/**
 * The haptic types' values, in the order of Compose's HapticFeedbackType (Confirm, ContextClick,
 * GestureEnd, GestureThresholdActivate, KeyboardTap, LongPress, Reject, SegmentFrequentTick,
 * SegmentTick, TextHandleMove, ToggleOff, ToggleOn, VirtualKey); on Android each is the platform
 * constant, as Compose's PlatformHapticFeedbackType gives them.
 */
internal object HapticValues {
    const val confirm: Int = HapticFeedbackConstants.CONFIRM
    const val contextClick: Int = HapticFeedbackConstants.CONTEXT_CLICK
    const val gestureEnd: Int = HapticFeedbackConstants.GESTURE_END
    const val gestureThresholdActivate: Int = HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
    const val keyboardTap: Int = HapticFeedbackConstants.KEYBOARD_TAP
    const val longPress: Int = HapticFeedbackConstants.LONG_PRESS
    const val reject: Int = HapticFeedbackConstants.REJECT
    const val segmentFrequentTick: Int = HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
    const val segmentTick: Int = HapticFeedbackConstants.SEGMENT_TICK
    const val textHandleMove: Int = HapticFeedbackConstants.TEXT_HANDLE_MOVE
    const val toggleOff: Int = HapticFeedbackConstants.TOGGLE_OFF
    const val toggleOn: Int = HapticFeedbackConstants.TOGGLE_ON
    const val virtualKey: Int = HapticFeedbackConstants.VIRTUAL_KEY
}
