package booking.url;

import app.storage4.MutableValueHolder;

import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ImageLoader, the booking hotel url formatter. It holds the stored booking
 * filter provider only, so nothing is read before get().
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
    public final Provider<MutableValueHolder<BookingFilterContent>> bookingSerializedStorageProvider;

    public ImageLoaderFactory(Provider<MutableValueHolder<BookingFilterContent>> bookingSerializedStorageProvider) {
        this.bookingSerializedStorageProvider = bookingSerializedStorageProvider;
    }

    public static ImageLoaderFactory create(Provider<MutableValueHolder<BookingFilterContent>> bookingSerializedStorageProvider) {
        return new ImageLoaderFactory(bookingSerializedStorageProvider);
    }

    public static ImageLoader newInstance(MutableValueHolder<BookingFilterContent> bookingSerializedStorage) {
        return new ImageLoader(bookingSerializedStorage);
    }

    @Override
    public ImageLoader get() {
        return newInstance(bookingSerializedStorageProvider.get());
    }
}
