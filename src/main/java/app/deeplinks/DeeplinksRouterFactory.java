/*
 * Supplies DeeplinkUrlChecker values from DeeplinksModule.provideNavigator, calling the module
 * again on every get. The static create and provideRouter let the component use it without calling
 * the constructor.
 */
package app.deeplinks;

import url.DeeplinkUrlChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinksRouterFactory implements Factory<DeeplinkUrlChecker> {
    public final DeeplinksModule module;

    public DeeplinksRouterFactory(DeeplinksModule module) {
        this.module = module;
    }

    @Override
    public DeeplinkUrlChecker get() {
        return provideRouter(module);
    }

    public static DeeplinksRouterFactory create(DeeplinksModule module) {
        return new DeeplinksRouterFactory(module);
    }

    public static DeeplinkUrlChecker provideRouter(DeeplinksModule instance) {
        // A null from provideNavigator throws here instead of reaching the view model.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
    }
}
