/*
 * Declares the member-injection entry points of the filter flow. Each inject overload is chosen by
 * the static type of its argument, and the generated component fills that object's injected
 * members from the graph. Callers first obtain a component through the nested Factory, then call
 * inject on each object before it reads any injected member.
 */
package filter.di

import app.filter.category.SuggestedCategoryFragment
import app.filter.category.PromoSelectionCategoryFragment
import app.filter.category.ChildCategoryFragment
import app.filter.category.ParentCategoryFragment
import by.zalrezo.filter.FilterNavigatorImpl
import by.zalrezo.filter.ui.FilterActivity
import by.zalrezo.filter.ui.FiltersFragment
import by.zalrezo.filter.ui.address.AddressFilterFragment
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.filters.FilterParameterActivity
import by.zalrezo.filter.ui.location.LocationActivity
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragment
import by.zalrezo.filter.ui.search.SearchFragment
import by.zalrezo.filter.ui.search.widget.SearchWidget
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidget

/**
 * Injects the filter screens and widgets; built by DaggerFilterComponent from FilterDependencies.
 * Internal: FiltersFragment, one of the injected screens, is internal to the module.
 */
internal abstract class FilterComponent {

    /**
     * The navigator is injected like a screen, so it too needs this call before it uses its
     * injected members.
     */
    abstract fun inject(filterNavigator: FilterNavigatorImpl)
    abstract fun inject(activity: FilterActivity)
    abstract fun inject(fragment: FiltersFragment)
    abstract fun inject(fragment: AddressFilterFragment)
    abstract fun inject(activity: CategoryActivity)
    abstract fun inject(activity: FilterParameterActivity)
    abstract fun inject(activity: LocationActivity)
    abstract fun inject(fragment: MultipleFiltersFragment)
    /**
     * Widgets have their own overloads. Injecting a hosting screen does not reach them, because
     * member injection fills only the object passed in.
     */
    abstract fun inject(widget: SearchWidget)
    abstract fun inject(fragment: SearchFragment)
    abstract fun inject(widget: FilterChipsWidget)
    /**
     * Each of the four category fragments needs a separate overload. A new category fragment needs
     * one as well, or its injected fields stay unset.
     */
    abstract fun inject(fragment: ParentCategoryFragment)
    abstract fun inject(fragment: ChildCategoryFragment)
    abstract fun inject(fragment: SuggestedCategoryFragment)
    abstract fun inject(fragment: PromoSelectionCategoryFragment)

    /**
     * Built from FilterDependencies, the only input this component takes.
     */
    interface Factory {
        // Each create call builds a new component, so anything scoped to one component is not
        // shared with another instance.
        fun create(filterDependencies: FilterDependencies): FilterComponent
    }
}
