/*
 * Pairs each SortingAction with the string resource used as its label. Each of the six actions
 * gets one singleton object, so a `when` over SortingOption covers exactly these cases.
 */
package by.zalrezo.newdesign.myads.ui.sorting

import androidx.annotation.StringRes
import by.zalrezo.resources.R

/**
 * name holds a string resource id, not text, so it must be resolved through resources before it is
 * displayed.
 */
sealed class SortingOption(
    @StringRes
    val name: Int,
    val action: SortingAction
) {
    object MostViewedOption : SortingOption(
        name = R.string.myads_sorting_most_viewed,
        action = SortingAction.MostViewed
    )

    object LessViewedOption : SortingOption(
        name = R.string.myads_sorting_less_viewed,
        action = SortingAction.LessViewed
    )

    object NewOption : SortingOption(
        name = R.string.myads_sorting_new,
        action = SortingAction.New
    )

    object OldOption : SortingOption(
        name = R.string.myads_sorting_old,
        action = SortingAction.Old
    )

    object ExpensiveOption : SortingOption(
        name = R.string.myads_sorting_expensive,
        action = SortingAction.Expensive
    )

    object CheapOption : SortingOption(
        name = R.string.myads_sorting_cheap,
        action = SortingAction.Cheap
    )
}
