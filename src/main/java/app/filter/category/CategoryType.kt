/*
 * Closed set of four category list kinds that fragments pass when showing categories.
 */
package app.filter.category

sealed class CategoryType {

    data object ParentCategories : CategoryType()

    data object ChildCategories : CategoryType()

    data object PromoSelectionCategories : CategoryType()

    data object SuggestedCategories : CategoryType()

}
