/*
 * Single-method contract for triggering haptic feedback from an integer type code.
 */
package app.haptics

interface HapticPerformer {
    fun performHapticFeedback(hapticFeedbackType: Int)
}
