package solranor.di;

import by.zalrezo.solranor.backend.ImageUploaderApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the ImageUploaderApi binding of AdInsertionApiModule; it holds the module and the call factory
 * provider and builds a new API on every get().
 */
public final class ImageUploaderModule implements Factory<ImageUploaderApi> {
    public final AdInsertionApiModule module;

    public final Provider<CallFactoryProvider> networkApiProvider;

    public ImageUploaderModule(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        this.module = module;
        this.networkApiProvider = networkApiProvider;
    }

    public static ImageUploaderModule provideImageUploaderApi(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        return new ImageUploaderModule(module, networkApiProvider);
    }

    @Override
    public ImageUploaderApi get() {
        return Preconditions.checkNotNullFromProvides(module.provideImageUploaderApi(networkApiProvider.get()));
    }
}
