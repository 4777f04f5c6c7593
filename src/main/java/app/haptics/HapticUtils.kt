/*
 * Exposes a fixed set of haptic type codes through companion getters, each reading a value from
 * HapticValues, plus a plain integer equality check. ViewHapticPerformer compares an incoming code
 * against these getters one by one to pick a platform constant.
 */
package app.haptics

import androidx.annotation.Keep as KeepMarker

/**
 * The Keep marker stops code shrinkers from removing or renaming this class.
 */
@KeepMarker
class HapticUtils {
    companion object HapticTypeConstants {
        /**
         * With JvmStatic, Java callers can reach this as a static method, while the getters below
         * still need the companion.
         */
        @JvmStatic
        fun isSameType(first: Int, second: Int): Boolean = first == second

        fun getConfirm(): Int = HapticValues.confirm

        fun getContextClick(): Int = HapticValues.contextClick

        fun getGestureEnd(): Int = HapticValues.gestureEnd

        fun getGestureThresholdActivate(): Int = HapticValues.gestureThresholdActivate

        fun getKeyboardTap(): Int = HapticValues.keyboardTap

        fun getLongPress(): Int = HapticValues.longPress

        fun getReject(): Int = HapticValues.reject

        fun getSegmentFrequentTick(): Int = HapticValues.segmentFrequentTick

        fun getSegmentTick(): Int = HapticValues.segmentTick

        fun getTextHandleMove(): Int = HapticValues.textHandleMove

        fun getToggleOff(): Int = HapticValues.toggleOff

        fun getToggleOn(): Int = HapticValues.toggleOn

        fun getVirtualKey(): Int = HapticValues.virtualKey
    }
}
