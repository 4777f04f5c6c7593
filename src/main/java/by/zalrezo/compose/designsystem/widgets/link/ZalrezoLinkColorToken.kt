/*
 * Eight named link colour tokens; the constants carry no colour values.
 */
package by.zalrezo.compose.designsystem.widgets.link

public enum class ZalrezoLinkColorToken {
    GREEN, BLUE, ORANGE, VIOLET, RED, WATERMELON, GREY, WHITE,
}
