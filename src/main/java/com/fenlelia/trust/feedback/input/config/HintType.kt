/*
 * Two hint presentations; the builder defaults to DRAWER.
 */
package com.fenlelia.trust.feedback.input.config

enum class HintType {
    DRAWER,
    SUBHEADER
}
