/*
 * Assigns the given ViewModelProvider.Factory into CategoryActivity's viewModelProvider field,
 * with no checks.
 */
package by.zalrezo.filter.ui.category;

import androidx.lifecycle.ViewModelProvider;

public final class CategoryActivityMembersInjector {
  public static void injectViewModelFactory(CategoryActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelProvider = factory;
  }
}
