package com.fenlelia.trust.feedback.input.ui

/**
 * Sealed, so every step subtype sits in this module.
 */
internal sealed class Step
