/*
 * Lists the six sort orders a user can pick from the sorting sheet.
 */
package by.zalrezo.newdesign.myads.ui.sorting

enum class SortingAction {
    MostViewed,
    LessViewed,
    New,
    Old,
    Expensive,
    Cheap
}
