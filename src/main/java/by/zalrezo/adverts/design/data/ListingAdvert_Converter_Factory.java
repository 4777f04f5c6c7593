/*
 * Supplies ListingAdvert.Converter instances through Dagger's Factory interface. get() and
 * provideInstance() pull Resources from the injected provider and build a new converter. create()
 * wraps a provider in a factory, and newConverter() builds a converter straight from a Resources
 * value without any provider.
 */
package by.zalrezo.adverts.design.data;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingAdvert_Converter_Factory implements Factory<ListingAdvert.Converter> {
  private final Provider<Resources> resourcesProvider;

  public ListingAdvert_Converter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ListingAdvert.Converter get() {
    return provideInstance(resourcesProvider);
  }

  /**
   * Calls resourcesProvider.get() on every call and builds a new converter each time, so this
   * factory caches nothing itself.
   */
  public static ListingAdvert.Converter provideInstance(Provider<Resources> resourcesProvider) {
    return new ListingAdvert.Converter(resourcesProvider.get());
  }

  public static ListingAdvert_Converter_Factory create(Provider<Resources> resourcesProvider) {
    return new ListingAdvert_Converter_Factory(resourcesProvider);
  }

  public static ListingAdvert.Converter newConverter(Resources resources) {
    return new ListingAdvert.Converter(resources);
  }
}
