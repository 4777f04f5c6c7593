/*
 * Writes six FiltersInitializer fields by plain assignment, with no null check. The method names
 * don't match what they set, so go by parameter type: injectFilters sets appLocale,
 * injectPreferences sets filters, injectMessenger sets zalrezoUids, injectScope sets prefs,
 * injectRepository sets saveFilterQueryInteractor, and injectStorage sets scope.
 */
package by.zalrezo.app.initializers;

import app.device.LocaleSource;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.data.SearchStateSaver;
import uuid.UuidCache;

import kotlinx.coroutines.CoroutineScope;

public final class FiltersInitializerMembersInjector {
  public static void injectFilters(FiltersInitializer instance, LocaleSource appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectPreferences(FiltersInitializer instance, Filters filters) {
    instance.filters = filters;
  }

  public static void injectMessenger(FiltersInitializer instance, UuidCache zalrezoUids) {
    instance.zalrezoUids = zalrezoUids;
  }

  public static void injectScope(FiltersInitializer instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRepository(FiltersInitializer instance,
      SearchStateSaver saveFilterQueryInteractor) {
    instance.saveFilterQueryInteractor = saveFilterQueryInteractor;
  }

  /**
   * The CoroutineScope is stored exactly as given, and this class neither creates, starts nor
   * cancels it.
   */
  public static void injectStorage(FiltersInitializer instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
