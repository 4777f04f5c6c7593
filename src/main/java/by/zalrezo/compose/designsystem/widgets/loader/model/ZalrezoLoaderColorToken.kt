/*
 * Eight loader colour tokens; the constants carry no colour values themselves.
 */
package by.zalrezo.compose.designsystem.widgets.loader.model

public enum class ZalrezoLoaderColorToken {
    GREEN,
    INVERSE,
    BLUE,
    ORANGE,
    VIOLET,
    RED,
    SALMON,
    BLACK,
}
