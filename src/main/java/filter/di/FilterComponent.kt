package filter.di

import by.zalrezo.filter.FilterLauncher
import by.zalrezo.filter.ui.FilterActivity
import by.zalrezo.filter.ui.FiltersFragment
import by.zalrezo.filter.ui.address.AddressFragment
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.filters.FilterParameterActivity
import by.zalrezo.filter.ui.location.LocationActivity
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragment
import by.zalrezo.filter.ui.search.SearchFragment
import by.zalrezo.filter.ui.search.widget.SearchWidget
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidget
import dialogs.InputFilterDialog
import dialogs.ListFilterDialog
import dialogs.RangeFilterDialog
import dialogs.SelectFilterDialog

/**
 * Injects the filter screens, widgets and dialogs; built by DaggerFilterComponent from FilterDependencies.
 */
abstract class FilterComponent {

    abstract fun inject(filterLauncher: FilterLauncher)
    abstract fun inject(activity: FilterActivity)
    abstract fun inject(fragment: FiltersFragment)
    abstract fun inject(fragment: AddressFragment)
    abstract fun inject(activity: CategoryActivity)
    abstract fun inject(activity: FilterParameterActivity)
    abstract fun inject(activity: LocationActivity)
    abstract fun inject(fragment: MultipleFiltersFragment)
    abstract fun inject(fragment: SearchFragment)
    abstract fun inject(widget: SearchWidget)
    abstract fun inject(widget: FilterChipsWidget)
    abstract fun inject(dialog: ListFilterDialog)
    abstract fun inject(dialog: RangeFilterDialog)
    abstract fun inject(dialog: SelectFilterDialog)
    abstract fun inject(dialog: InputFilterDialog)

    /**
     * Built from FilterDependencies, the only input this component takes.
     */
    interface Factory {
        fun create(filterDependencies: FilterDependencies): FilterComponent
    }
}
