/*
 * Builds ListingAdvert.Converter instances for Dagger. The constructor stores three providers.
 * Each get() call pulls one StringProvider, one LocaleSource and one Filters from them and passes
 * them through newConverter to the converter's constructor. Nothing is cached, so every get() call
 * yields a new converter.
 */
package by.zalrezo.adverts.design.data;

import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;
import app.resources.StringProvider;

public final class ListingAdvertConverterFactory implements Factory<ListingAdvert.Converter> {
    /**
     * Supplies the StringProvider that newConverter hands to the converter as its first argument.
     */
    public final Provider<StringProvider> priceFormatterProvider;

    public final Provider<LocaleSource> translatorProvider;

    public final Provider<Filters> filtersProvider;

    public ListingAdvertConverterFactory(Provider<StringProvider> priceFormatterProvider,
            Provider<LocaleSource> translatorProvider, Provider<Filters> filtersProvider) {
        this.priceFormatterProvider = priceFormatterProvider;
        this.translatorProvider = translatorProvider;
        this.filtersProvider = filtersProvider;
    }

    public static ListingAdvertConverterFactory create(
            Provider<StringProvider> priceFormatterProvider,
            Provider<LocaleSource> translatorProvider,
            Provider<Filters> filtersProvider) {
        return new ListingAdvertConverterFactory(priceFormatterProvider, translatorProvider, filtersProvider);
    }

    /**
     * Builds a converter from dependencies the caller already holds, with no providers involved;
     * the argument order must match the converter's constructor.
     */
    public static ListingAdvert.Converter newConverter(StringProvider priceFormatter, LocaleSource translator, Filters filters) {
        return new ListingAdvert.Converter(priceFormatter, translator, filters);
    }

    @Override
    public ListingAdvert.Converter get() {
        return newConverter(priceFormatterProvider.get(), translatorProvider.get(), filtersProvider.get());
    }
}
