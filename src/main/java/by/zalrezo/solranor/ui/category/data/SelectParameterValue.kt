/*
 * Wraps one ParameterValue so that selections compare by value.
 */
package by.zalrezo.solranor.ui.category.data

import by.zalrezo.re.taxonomy.ParameterValue

data class SelectParameterValue(val parameterValue: ParameterValue)
