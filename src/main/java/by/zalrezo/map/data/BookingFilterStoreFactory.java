/*
 * Builds a BookingFilterStore around a mutable holder of BookingFilterContent, taken from one
 * stored provider. The holder is fetched only when get runs, not when the factory is made.
 */
package by.zalrezo.map.data;

import app.storage4.MutableValueHolder;

import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingFilterStoreFactory implements Factory<BookingFilterStore> {
    public final Provider<MutableValueHolder<BookingFilterContent>> contentProvider;

    public BookingFilterStoreFactory(Provider<MutableValueHolder<BookingFilterContent>> contentProvider) {
        this.contentProvider = contentProvider;
    }

    public static BookingFilterStoreFactory create(Provider<MutableValueHolder<BookingFilterContent>> contentProvider) {
        return new BookingFilterStoreFactory(contentProvider);
    }

    public static BookingFilterStore newInstance(
            MutableValueHolder<BookingFilterContent> content) {
        return new BookingFilterStore(content);
    }

    /**
     * Each call returns a new store. Whether separate stores share one holder depends on what the
     * provider returns.
     */
    @Override
    public BookingFilterStore get() {
        return newInstance(contentProvider.get());
    }
}
