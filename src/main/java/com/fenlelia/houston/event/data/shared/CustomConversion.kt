package com.fenlelia.houston.event.data.shared

/**
 * To declare a desired custom conversion.
 * @property customKey The name of this custom conversion.
 */
internal data class CustomConversion(
    val customKey: String
) : EventObject("ExperimentCustomConversion")
