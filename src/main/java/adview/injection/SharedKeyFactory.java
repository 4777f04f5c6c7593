/*
 * Dagger factory with no inputs that returns the ZenvevelApi produced by
 * AdViewModule.INSTANCE.provideAnalytics.
 */
package adview.injection;

import app.zenvevel.ZenvevelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedKeyFactory implements Factory<ZenvevelApi> {

    public static SharedKeyFactory create() {
        // Returns the one Holder instance, created when Holder is first used; the factory has no
        // state to vary.
        return SharedKeyFactory.Holder.instance;
    }

    public static ZenvevelApi provideInstance() {
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideAnalytics());
    }

    @Override
    public ZenvevelApi get() {
        return provideInstance();
    }

    public static final class Holder {
        public static final SharedKeyFactory instance = new SharedKeyFactory();
    }
}
