/*
 * Three focus states for a segmented text input: LEFT, RIGHT, NO_FOCUS.
 */
package by.zalrezo.compose.designsystem.widgets.inputs

public enum class ZalrezoSegmentedTextInputFocus {
    LEFT,
    RIGHT,
    NO_FOCUS,
}
