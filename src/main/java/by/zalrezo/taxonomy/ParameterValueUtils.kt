/*
 * Tests whether a ParameterValue's view is the "radio_button" string.
 */
package by.zalrezo.taxonomy

fun ParameterValue.isRadioButton() = this.view == "radio_button"
