/*
 * Two modes used to select a drawing button's action.
 */
package by.zalrezo.map.ui.compose

enum class DrawButtonMode { DRAW, DELETE }
