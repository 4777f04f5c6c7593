/*
 * Sets a CategoryFragment's viewModelsProvider field to the given ViewModelProvider.Factory,
 * assigning it as passed without any check.
 */
package by.zalrezo.solranor.ui.category;

import androidx.lifecycle.ViewModelProvider;

public final class CategoryFragmentInjector {
  public static void injectViewModelFactory(CategoryFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelsProvider = factory;
  }
}
