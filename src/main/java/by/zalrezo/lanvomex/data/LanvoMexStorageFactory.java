/*
 * Dagger factory for LanvoMexStore, which wraps the ApplicationProvider drawn from its single
 * Provider. get() makes a new store on every call.
 */
package by.zalrezo.lanvomex.data;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanvoMexStorageFactory implements Factory<LanvoMexStore> {
    public final Provider<ApplicationProvider> storeProvider;
    
    public LanvoMexStorageFactory(final Provider<ApplicationProvider> storeProvider) {
        this.storeProvider = storeProvider;
    }
    
    @Override
    public LanvoMexStore get() {
        return newInstance(this.storeProvider.get());
    }
    
    public static LanvoMexStorageFactory create(final Provider<ApplicationProvider> storeProvider) {
        return new LanvoMexStorageFactory(storeProvider);
    }
    
    /**
     * Static path for callers that already hold an ApplicationProvider; it skips the Provider
     * lookup.
     */
    public static LanvoMexStore newInstance(final ApplicationProvider store) {
        return new LanvoMexStore(store);
    }
}
