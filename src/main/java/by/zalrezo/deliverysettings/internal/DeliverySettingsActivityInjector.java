/*
 * A single static setter that writes a ViewModelProvider.Factory into a DeliverySettingsActivity's
 * viewModelFactory field without checking it.
 */
package by.zalrezo.deliverysettings.internal;

import androidx.lifecycle.ViewModelProvider;

public final class DeliverySettingsActivityInjector {


   public static void injectViewModelFactory(
       DeliverySettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
     instance.viewModelFactory = viewModelFactory;
  }
}
