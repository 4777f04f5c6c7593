/*
 * Builds FilterInitializerExternal objects for dependency injection. The four providers are kept
 * in fields, get() asks each for a value and hands them to newInstance, and newInstance calls the
 * FilterInitializerExternal constructor. create is just another way to reach the constructor,
 * while newInstance serves callers that already hold the four dependencies.
 */
package by.zalrezo.filter.filter;

import app.storage4.MutableValueHolder;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import filter.parameters.ParameterChangeHandler;

public final class FilterInitializerExternalFactory implements Factory<FilterInitializerExternal> {
  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<ParameterChangeHandler> dependencyProvider;

  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider;

  /**
   * Providers are stored without null checks, so a null one only shows up as a
   * NullPointerException when get() runs.
   */
  public FilterInitializerExternalFactory(Provider<AppPreferences> preferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ParameterChangeHandler> dependencyProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
    this.bookingFilterContentProvider = bookingFilterContentProvider;
  }

  @Override
  public FilterInitializerExternal get() {
    // Providers are asked left to right on every call, so each call builds a new
    // FilterInitializerExternal; if one provider throws, the later ones are not asked and nothing
    // is built.
    return newInstance(preferencesProvider.get(), userInfoRepositoryProvider.get(), dependencyProvider.get(), bookingFilterContentProvider.get());
  }

  public static FilterInitializerExternalFactory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ParameterChangeHandler> dependencyProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider) {
    return new FilterInitializerExternalFactory(preferencesProvider, userInfoRepositoryProvider, dependencyProvider, bookingFilterContentProvider);
  }

  /**
   * Arguments pass straight through in the constructor's order, and the four types differ, so a
   * mismatched order fails to compile.
   */
  public static FilterInitializerExternal newInstance(AppPreferences preferences,
      UserInfoRepository userInfoRepository, ParameterChangeHandler dependency,
      MutableValueHolder<BookingFilterContent> bookingFilterContent) {
    return new FilterInitializerExternal(preferences, userInfoRepository, dependency, bookingFilterContent);
  }
}
