/*
 * Fills the fields of an MApplication from ten providers when injectMembers is called. The five
 * framework injectors of dagger.android's DaggerApplication are set first, and then the
 * application is marked as injected. After that come the support-library Fragment injector and,
 * last, the app's own tracker, two initializers and components factory. Each provider is asked
 * exactly once per injectMembers call, so whether repeated calls yield the same instances depends
 * on how each provider is scoped. The public static inject methods each write one MApplication
 * field directly.
 */
package se.alvotia.belarus.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import by.zalrezo.re.core.di.DaggerComponentsFactory;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import se.alvotia.belarus.app.initializer.ProcessDependentInitializer;
import se.alvotia.belarus.app.initializer.ProcessIndependentInitializer;

public final class MApplication_MembersInjector implements MembersInjector<MApplication> {
    /**
     * One provider per injected member. Fields, constructor parameters and create parameters all
     * keep the same order.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
            broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>>
            contentProviderInjectorProvider;

    /**
     * Injector for androidx fragments, a separate type from the platform Fragment injector above.
     */
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
            supportFragmentInjectorProvider;

    /**
     * Source of the value assigned to MApplication.tracker.
     */
    private final Provider<Tracker> trackerProvider;

    private final Provider<ProcessDependentInitializer> processDependentInitializerProvider;

    private final Provider<ProcessIndependentInitializer> processIndependentInitializerProvider;

    /**
     * Source of the value assigned to MApplication.daggerComponentsFactory. It is injected last.
     */
    private final Provider<DaggerComponentsFactory> daggerComponentsFactoryProvider;

    /**
     * Only stores the providers. None of them is called until injectMembers runs.
     */
    public MApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>>
                    broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
                    supportFragmentInjectorProvider,
            Provider<Tracker> trackerProvider,
            Provider<ProcessDependentInitializer> processDependentInitializerProvider,
            Provider<ProcessIndependentInitializer> processIndependentInitializerProvider,
            Provider<DaggerComponentsFactory> daggerComponentsFactoryProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.trackerProvider = trackerProvider;
        this.processDependentInitializerProvider = processDependentInitializerProvider;
        this.processIndependentInitializerProvider = processIndependentInitializerProvider;
        this.daggerComponentsFactoryProvider = daggerComponentsFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same parameters in the same order.
     */
    public static MembersInjector<MApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>>
                    broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
                    supportFragmentInjectorProvider,
            Provider<Tracker> trackerProvider,
            Provider<ProcessDependentInitializer> processDependentInitializerProvider,
            Provider<ProcessIndependentInitializer> processIndependentInitializerProvider,
            Provider<DaggerComponentsFactory> daggerComponentsFactoryProvider) {
        return new MApplication_MembersInjector(
                activityInjectorProvider,
                broadcastReceiverInjectorProvider,
                fragmentInjectorProvider,
                serviceInjectorProvider,
                contentProviderInjectorProvider,
                supportFragmentInjectorProvider,
                trackerProvider,
                processDependentInitializerProvider,
                processIndependentInitializerProvider,
                daggerComponentsFactoryProvider);
    }

    @Override
    public void injectMembers(MApplication instance) {
        // Framework injectors go through DaggerApplication's own static injectors, because those
        // fields belong to that base class.
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
                instance, broadcastReceiverInjectorProvider.get());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        DaggerApplication_MembersInjector.injectContentProviderInjector(
                instance, contentProviderInjectorProvider.get());
        // Runs only after all five framework injector fields are set, so the injected flag is
        // raised once they hold their values.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support variant of DaggerApplication contributes the androidx Fragment injector. It
        // is set after the base-class fields.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        // App-specific fields follow. They are assigned directly, so MApplication must declare
        // them non-private and visible in this package.
        injectTracker(instance, trackerProvider.get());
        injectProcessDependentInitializer(instance, processDependentInitializerProvider.get());
        injectProcessIndependentInitializer(
                instance, processIndependentInitializerProvider.get());
        injectDaggerComponentsFactory(instance, daggerComponentsFactoryProvider.get());
    }

    /**
     * Plain field write with no null check. Whatever value is passed is stored as is.
     */
    public static void injectTracker(MApplication instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectProcessDependentInitializer(
            MApplication instance, ProcessDependentInitializer processDependentInitializer) {
        instance.processDependentInitializer = processDependentInitializer;
    }

    public static void injectProcessIndependentInitializer(
            MApplication instance, ProcessIndependentInitializer processIndependentInitializer) {
        instance.processIndependentInitializer = processIndependentInitializer;
    }

    public static void injectDaggerComponentsFactory(
            MApplication instance, DaggerComponentsFactory daggerComponentsFactory) {
        instance.daggerComponentsFactory = daggerComponentsFactory;
    }
}
