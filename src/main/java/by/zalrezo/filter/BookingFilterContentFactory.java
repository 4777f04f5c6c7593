/*
 * Supplies SearchParamsBuilder objects, not BookingFilterContent ones: each get() call builds a
 * new builder around the MutableValueHolder of BookingFilterContent that contentProvider returns
 * at that moment.
 */
package by.zalrezo.filter;

import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage4.MutableValueHolder;

public final class BookingFilterContentFactory implements Factory<SearchParamsBuilder> {
  public final Provider<MutableValueHolder<BookingFilterContent>> contentProvider;

  public BookingFilterContentFactory(Provider<MutableValueHolder<BookingFilterContent>> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public SearchParamsBuilder get() {
    return newInstance(contentProvider.get());
  }

  public static BookingFilterContentFactory create(
      Provider<MutableValueHolder<BookingFilterContent>> contentProvider) {
    return new BookingFilterContentFactory(contentProvider);
  }

  /**
   * Bypasses the provider, so code that already holds the content holder can build a
   * SearchParamsBuilder directly.
   */
  public static SearchParamsBuilder newInstance(MutableValueHolder<BookingFilterContent> content) {
    return new SearchParamsBuilder(content);
  }
}
