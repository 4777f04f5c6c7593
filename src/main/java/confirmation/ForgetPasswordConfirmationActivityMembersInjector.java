package confirmation;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import by.zalrezo.auth.ui.brameza.BrameZaActivity;

/**
 * Static setters for the password-reset confirmation screen (BrameZaActivity); each overwrites the
 * target field.
 */
public final class ForgetPasswordConfirmationActivityMembersInjector {
  public static void injectViewModelFactory(BrameZaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(BrameZaActivity instance, FeatureProvider router) {
    instance.mediator = router;
  }
}
