/*
 * Stores a FilterParameterSheets instance directly in the filtersFragmentFactory field of the
 * given FilterNavigatorImpl, overwriting any earlier value.
 */
package by.zalrezo.filter;

import by.zalrezo.filter.ui.filters.FilterParameterSheets;

public final class FilterFragmentInjector {
  /**
   * Injects {@link FilterNavigatorImpl#uiState}.
   */
  public static void injectFilterNavigatorImplUiState(FilterNavigatorImpl target,
      FilterParameterSheets uiState) {
    target.filtersFragmentFactory = uiState;
  }
}
