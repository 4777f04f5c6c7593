/*
 * Three size buckets, ordered by ordinal from COMPACT to EXPANDED.
 */
package by.zalrezo.core.android.utils

enum class ScreenSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
