/*
 * Creates FilterRepository instances for Dagger from six providers covering filter definitions, a
 * coroutine dispatcher, search parameters, string resources, a parameter value mapper and a
 * mutable booking-filter holder. The constructor and create only keep the providers. The get
 * method resolves all six in the order of the FilterRepository constructor and delegates to
 * newInstance, which is the only place the repository is actually constructed.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import app.resources.StringProvider;
import app.storage4.MutableValueHolder;
import listing.mapping.ParameterValueMapper;
import app.parameters.FilterSearchParams;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterRepositoryFactory implements Factory<FilterRepository> {
  public final Provider<Filters> filtersProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * This field supplies the FilterSearchParams object that the repository constructor receives
   * under the parameter name cache.
   */
  public final Provider<FilterSearchParams> cacheProvider;

  /**
   * This field is itself a Provider, so stringProvider.get() returns the StringProvider instance
   * rather than a string.
   */
  public final Provider<StringProvider> stringProvider;

  public final Provider<ParameterValueMapper> parameterValueMapperProvider;

  /**
   * The holder type is generic, and its type argument is erased at runtime, so the binding behind
   * this provider must really produce a MutableValueHolder of BookingFilterContent; a mismatch
   * would fail only when the repository reads the held value.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterProvider;

  public FilterRepositoryFactory(Provider<Filters> filtersProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<FilterSearchParams> cacheProvider, Provider<StringProvider> stringProvider,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterProvider) {
    this.filtersProvider = filtersProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.cacheProvider = cacheProvider;
    this.stringProvider = stringProvider;
    this.parameterValueMapperProvider = parameterValueMapperProvider;
    this.bookingFilterProvider = bookingFilterProvider;
  }

  @Override
  public FilterRepository get() {
    // All six providers are resolved on every call, and each call yields a new FilterRepository.
    return newInstance(filtersProvider.get(), coroutineDispatcherProvider.get(), cacheProvider.get(), stringProvider.get(), parameterValueMapperProvider.get(), bookingFilterProvider.get());
  }

  public static FilterRepositoryFactory create(Provider<Filters> filtersProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider, Provider<FilterSearchParams> cacheProvider,
      Provider<StringProvider> stringProvider,
      Provider<ParameterValueMapper> parameterValueMapperProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterProvider) {
    return new FilterRepositoryFactory(filtersProvider, coroutineDispatcherProvider, cacheProvider, stringProvider, parameterValueMapperProvider, bookingFilterProvider);
  }

  /**
   * Keeps the exact parameter order of the FilterRepository constructor, with filters, dispatcher,
   * search params, strings, mapper and then booking filter holder.
   */
  public static FilterRepository newInstance(Filters filters, DispatcherProvider coroutineDispatcher,
      FilterSearchParams cache, StringProvider stringProvider,
      ParameterValueMapper parameterValueMapper,
      MutableValueHolder<BookingFilterContent> bookingFilter) {
    return new FilterRepository(filters, coroutineDispatcher, cache, stringProvider, parameterValueMapper, bookingFilter);
  }
}
