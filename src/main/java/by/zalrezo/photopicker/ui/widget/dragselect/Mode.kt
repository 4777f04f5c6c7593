/*
 * Declares the two-valued enum Mode, with constants RANGE and PATH.
 */
package by.zalrezo.photopicker.ui.widget.dragselect

enum class Mode { RANGE, PATH }
