/*
 * Creates ListingItem.Converter instances from Android Resources: get and provideInstance pull
 * Resources from the provider and construct a new converter on each call.
 */
package by.zalrezo.re.listing.ui.data;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingItem_Converter_Factory implements Factory<ListingItem.Converter> {
  private final Provider<Resources> resourcesProvider;

  public ListingItem_Converter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ListingItem.Converter get() {
    return provideInstance(resourcesProvider);
  }

  public static ListingItem.Converter provideInstance(Provider<Resources> resourcesProvider) {
    return new ListingItem.Converter(resourcesProvider.get());
  }

  public static ListingItem_Converter_Factory create(Provider<Resources> resourcesProvider) {
    return new ListingItem_Converter_Factory(resourcesProvider);
  }

  /**
   * Skips the provider entirely, so the caller decides which Resources instance the converter
   * uses.
   */
  public static ListingItem.Converter newConverter(Resources resources) {
    return new ListingItem.Converter(resources);
  }
}
