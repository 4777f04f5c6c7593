/*
 * Three layout choices with no data attached.
 */
package by.zalrezo.filter.data

enum class DisplayView { MINI, BIG, VERTICAL }
