package by.zalrezo.security.ui.sessions;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

/**
 * Field injector for BrareNiaActivity. Like the security-screen injector, it must run
 * before the activity uses mediator or viewModelFactory.
 */
public final class BrareNiaActivityMembersInjector {
  public static void injectMediator(BrareNiaActivity instance,
      FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelFactory(BrareNiaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
