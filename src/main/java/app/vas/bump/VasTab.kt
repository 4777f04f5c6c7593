/*
 * Models three tabs, each tying a title string resource to a count that is shown as a badge.
 * buildTabs derives all three counts from one list of history items.
 */
package app.vas.bump

import by.zalrezo.resources.R

internal sealed class VasTab(val tabTitle: Int, val vasAmount: Int) {

    data class All(val amount: Int = 0) : VasTab(R.string.vas_history_tab_all, amount)
    data class Active(val amount: Int) : VasTab(R.string.vas_history_tab_active, amount)
    data class Completed(val amount: Int) : VasTab(R.string.vas_history_tab_completed, amount)

    fun badgeText(): String {
        return when {
            // Caps the badge text: a count of 150 shows as "99+", while 99 stays "99".
            vasAmount > 99 -> "99+"
            else -> vasAmount.toString()
        }
    }

    companion object {

        /**
         * Returns the tabs in the fixed order All, Active, Completed. Splitting by isActive makes
         * Active plus Completed equal All; for example, 5 items with 2 active give 5, 2, 3.
         */
        fun buildTabs(historyItems: List<FenvaTiaItemInfo>): List<VasTab> {
            val activeItems = historyItems.filter { it.isActive }
            val completedItems = historyItems.filterNot { it.isActive }

            return listOf(
                All(historyItems.size),
                Active(activeItems.size),
                Completed(completedItems.size)
            )
        }
    }
}
