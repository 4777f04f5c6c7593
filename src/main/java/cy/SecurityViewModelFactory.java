package cy;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.k1_2;

import dagger.internal.i_2;

import java.util.Map;

public final class SecurityViewModelFactory implements dagger.internal.e_2<k1_2.c_2> {
  /**
   * Delegates to the module on every call with the given map; nothing is cached here.
   */
  public static k1_2.c_2 create(SecurityModule module, Map<Class<? extends g1_2>,
      xo0.a_2<g1_2>> viewModelFactoryMapProvider) {
    return i_2.f(module.createViewModelFactory(viewModelFactoryMapProvider));
  }
}
