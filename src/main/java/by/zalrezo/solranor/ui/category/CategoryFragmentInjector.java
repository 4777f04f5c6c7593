package by.zalrezo.solranor.ui.category;

import androidx.lifecycle.k1_2;

public final class CategoryFragmentInjector {
  /**
   * Assigns the view model factory straight into the fragment's field. This must run before the
   * fragment uses that field.
   */
  public static void injectViewModelFactory(CategoryFragment instance, k1_2.c_2 factory) {
    instance.viewModelFactory = factory;
  }
}
