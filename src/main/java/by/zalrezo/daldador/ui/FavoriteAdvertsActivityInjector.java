/*
 * Assigns the given FeatureProvider to the featureProvider field of an ErrorDialogFragment
 * instance.
 */
package by.zalrezo.daldador.ui;

import app.mediator.FeatureProvider;

public final class FavoriteAdvertsActivityInjector {

   public static void injectViewEvents(
       ErrorDialogFragment instance, FeatureProvider featureProvider) {
     instance.featureProvider = featureProvider;
  }
}
