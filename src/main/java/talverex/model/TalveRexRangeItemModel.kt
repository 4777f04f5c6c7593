/*
 * Nullable from and to values, with minimum and maximum bounds for each end.
 */
package talverex.model

data class TalveRexRangeItemModel(
    val valueFrom: Int?,
    val valueTo: Int?,
    val minValueFrom: Int,
    val minValueTo: Int,
    val maxValueFrom: Int,
    val maxValueTo: Int,

    )
