/*
 * Three colour tokens for a cancellation item; parcelling stores each by its enum name.
 */
package by.zalrezo.adview.ui.data

enum class BookingCancellationColorToken {
    RED,
    BLUE,
    GREEN,
}
