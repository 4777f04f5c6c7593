/*
 * Groups private and self-employment details with an integer year range.
 */
package personal

import kotlin.ranges.IntRange as YearRange

data class PersonalData(
    val personalPrivateData: PersonalPrivateData,
    val personalSelfEmployedData: PersonalSelfEmployedData,
    val yearRange: YearRange,
) {

}
