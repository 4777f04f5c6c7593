/*
 * Names the preset background and text colour pairs that setButtonStyle applies.
 */
package by.zalrezo.re.ui.widget.button

enum class ProgressButtonStyle {
    GREEN_OUTLINE_GREY,
    GREEN
}
