/*
 * Three pulse colour tokens, plain constants without any attached colour values.
 */
package by.zalrezo.compose.designsystem.widgets.pulse

public enum class ZalrezoPulseColorToken {
    GREEN, RED, ORANGE
}
