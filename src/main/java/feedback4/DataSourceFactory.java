/*
 * A Dagger factory that builds a new BuyerFeedbackMapper on every get call, asking the stored
 * provider for a StringProvider each time. newInstance builds the mapper directly from a
 * StringProvider it is given.
 */
package feedback4;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataSourceFactory implements Factory<BuyerFeedbackMapper> {
    public final Provider<StringProvider> configProvider;

    public DataSourceFactory(Provider<StringProvider> configProvider) {
        this.configProvider = configProvider;
    }

    public static DataSourceFactory create(Provider<StringProvider> configProvider) {
        return new DataSourceFactory(configProvider);
    }

    public static BuyerFeedbackMapper newInstance(StringProvider stringProvider) {
        return new BuyerFeedbackMapper(stringProvider);
    }

    @Override
    public BuyerFeedbackMapper get() {
        // No instance is cached, so each call yields a separate mapper.
        return newInstance(this.configProvider.get());
    }
}
