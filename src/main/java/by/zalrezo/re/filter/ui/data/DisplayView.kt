/*
 * Two display sizes, mini and big, for showing a view.
 */
package by.zalrezo.re.filter.ui.data

enum class DisplayView {
    MINI,
    BIG
}
