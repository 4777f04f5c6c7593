/*
 * Dagger factory that builds an AdvertAV.AdvertMapper from an ApplicationProvider, AccountInfo and
 * BasketRepository by delegating to AdViewModule.INSTANCE.provideAdvertAVFactory. The constructor
 * and create() only store the three providers. get() resolves all three on each call and hands the
 * values to the static provideInstance, which rejects a null result.
 */
package adview.injection;

import app.account.AccountInfo;
import app.core.ApplicationProvider;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.basket.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertAvPresenterFactory implements Factory<AdvertAV.AdvertMapper> {

    public final Provider<ApplicationProvider> firstProvider;

    public final Provider<AccountInfo> secondProvider;

    public final Provider<BasketRepository> thirdProvider;

    public AdvertAvPresenterFactory(
            Provider<ApplicationProvider> firstProvider,
            Provider<AccountInfo> secondProvider,
            Provider<BasketRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AdvertAvPresenterFactory create(
            Provider<ApplicationProvider> firstProvider,
            Provider<AccountInfo> secondProvider,
            Provider<BasketRepository> thirdProvider) {
        return new AdvertAvPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static AdvertAV.AdvertMapper provideInstance(
            ApplicationProvider firstProvider, AccountInfo secondProvider,
            BasketRepository thirdProvider) {
        // Preconditions.checkNotNullFromProvides throws if the module method returns null, so
        // callers never receive a null mapper.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideAdvertAVFactory(firstProvider,
                secondProvider,
                thirdProvider));
    }

    @Override
    public AdvertAV.AdvertMapper get() {
        // Argument order must match provideInstance: application, then account, then basket.
        return provideInstance(firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get());
    }
}
