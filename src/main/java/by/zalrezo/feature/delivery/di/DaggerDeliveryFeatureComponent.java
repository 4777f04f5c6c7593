/*
 * Builds and holds the object graph for the delivery screens. A Builder collects four modules and
 * one required DeliveryFeatureDependencies object. initialize then wires providers from them in
 * dependency order, and the inject methods push the view-model factory, tracker, mediator and
 * cancellation factory into activities and fragments. Outside objects come only from
 * DeliveryFeatureDependencies: three small Provider adapters read it on demand, and the inject
 * methods call its mediator() directly. View models for the info, orders and shared-orders screens
 * are reached through a class-keyed map behind one ViewModelProvider.Factory, while the
 * cancellation screen gets a factory of its own.
 */
package by.zalrezo.feature.delivery.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.delivery.analytics.DeliveryTracker;
import by.zalrezo.feature.delivery.backend.DeliveryApi;
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoFormatter;
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoFormatter_Factory;
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor;
import by.zalrezo.feature.delivery.info.interactor.DeliveryInfoInteractor_Factory;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoActivity;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoFragment;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoFragment_MembersInjector;
import by.zalrezo.feature.delivery.info.ui.DeliveryInfoVM;
import by.zalrezo.feature.delivery.orders.SharedOrdersVM;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationFragment;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationFragment_MembersInjector;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM_Factory;
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM_OrderCancellationVMFactory_Impl;
import by.zalrezo.feature.delivery.orders.content.interactor.MyOrdersInteractor;
import by.zalrezo.feature.delivery.orders.content.model.OrderAdvert;
import by.zalrezo.feature.delivery.orders.content.model.OrderItem;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersActivity;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersActivity_MembersInjector;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContainerFragment;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContainerFragment_MembersInjector;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContentFragment;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersContentFragment_MembersInjector;
import by.zalrezo.feature.delivery.orders.content.ui.MyOrdersVM;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the delivery feature's screens. Providers wrapped in DoubleCheck build their object once
 * per component instance and then share it. The three view-model factories are not wrapped, so each
 * get() on them builds a fresh view model.
 */
public final class DaggerDeliveryFeatureComponent extends DeliveryFeatureComponent {
    /**
     * Kept after initialize because the inject methods read mediator() from it each time a screen
     * is injected; the result is never cached here.
     */
    private DeliveryFeatureDependencies deliveryFeatureDependencies;

    /**
     * Adapter over deliveryFeatureDependencies.app(); it is fed to providers that need the app,
     * such as preferences, resources and the info formatter.
     */
    private DependencyAppProvider appProvider;

    private DependencyNetworkApi networkApiProvider;

    private DependencyAdsMoshiProvider adsMoshiProvider;

    /**
     * One SchedulersProvider per component, passed to the info and my-orders view-model providers.
     */
    private Provider<SchedulersProvider> provideSchedulersProvider;

    private Provider<AppPreferences> provideAppPreferencesProvider;

    /**
     * One DeliveryApi per component, shared by the info interactor, the my-orders interactor and
     * the cancellation interactor.
     */
    private Provider<DeliveryApi> providesDeliveryApiProvider;

    private Provider<DeliveryInfoFormatter> deliveryInfoFormatterProvider;

    private Provider<DeliveryInfoInteractor> deliveryInfoInteractorProvider;

    private DeliveryInfoModule_ProvidesDeliveryInfoVMFactory providesDeliveryInfoVMProvider;

    /**
     * Resources come from the AppProvider and feed both order converters, so this must be set
     * before them.
     */
    private Provider<Resources> providesResourcesProvider;

    private Provider<OrderAdvert.Converter> providesAdvertConverterProvider;

    /**
     * The order converter takes the advert converter as an input, so the advert converter field
     * must be filled first.
     */
    private Provider<OrderItem.Converter> providesOrderConverterProvider;

    private Provider<MyOrdersInteractor> providesMyOrdersInteractorProvider;

    private DeliveryOrdersModule_ProvidesMyOrdersVMFactory providesMyOrdersVMProvider;

    private DeliveryOrdersModule_ProvidesSharedOrdersVMFactory providesSharedOrdersVMProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() on it asks the module for a new interactor.
     */
    private DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory providesOrdersCancellationInteractorProvider;

    private OrderCancellationVM_Factory orderCancellationVMProvider;

    /**
     * The cancellation view model is kept out of the class-keyed map; cancellation fragments
     * receive this factory directly instead.
     */
    private Provider<OrderCancellationVM.OrderCancellationVMFactory> orderCancellationVMFactoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * A single ViewModelProvider.Factory shared by every injected screen; it looks up view models
     * through the map provider above.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    /**
     * Built from DeliveryFeatureModule alone and shared by the info and cancellation fragments.
     */
    private Provider<DeliveryTracker> providesDeliveryTrackerProvider;

    /**
     * Private; only Builder.build reaches it, and only after checking that the dependencies object
     * is set.
     */
    private DaggerDeliveryFeatureComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created from provider references passed at that moment, so a line must come
     * after every field it reads; moving one above its inputs would pass null into the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.deliveryFeatureDependencies = builder.deliveryFeatureDependencies;
        // Needs only the module, so it can be built first and then shared by the view-model
        // providers below.
        this.provideSchedulersProvider = DoubleCheck.provider(DeliveryFeatureModule_ProvideSchedulersFactory.create(builder.deliveryFeatureModule));
        // The adapter only stores the dependencies object; app() is not called until something
        // asks the provider for a value.
        this.appProvider = new DependencyAppProvider(builder.deliveryFeatureDependencies);
        this.provideAppPreferencesProvider = DoubleCheck.provider(DeliveryInfoModule_ProvideAppPreferencesFactory.create(builder.deliveryInfoModule, appProvider));
        this.networkApiProvider = new DependencyNetworkApi(builder.deliveryFeatureDependencies);
        this.adsMoshiProvider = new DependencyAdsMoshiProvider(builder.deliveryFeatureDependencies);
        // The API is built from both the network API and the ads Moshi provider adapters, so both
        // must exist before this line.
        this.providesDeliveryApiProvider = DoubleCheck.provider(DeliveryOrdersModule_ProvidesDeliveryApiFactory.create(builder.deliveryOrdersModule, networkApiProvider, adsMoshiProvider));
        this.deliveryInfoFormatterProvider = DoubleCheck.provider(DeliveryInfoFormatter_Factory.create(appProvider));
        // The info interactor combines preferences, the shared API and the formatter, all of which
        // are set on the lines above.
        this.deliveryInfoInteractorProvider = DoubleCheck.provider(DeliveryInfoInteractor_Factory.create(provideAppPreferencesProvider, providesDeliveryApiProvider, deliveryInfoFormatterProvider));
        // Uses the shared schedulers and the cached info interactor; this is the entry placed
        // under DeliveryInfoVM in the map.
        this.providesDeliveryInfoVMProvider = DeliveryInfoModule_ProvidesDeliveryInfoVMFactory.create(builder.deliveryInfoModule, provideSchedulersProvider, deliveryInfoInteractorProvider);
        this.providesResourcesProvider = DoubleCheck.provider(DeliveryOrdersModule_ProvidesResourcesFactory.create(builder.deliveryOrdersModule, appProvider));
        this.providesAdvertConverterProvider = DoubleCheck.provider(DeliveryOrdersModule_ProvidesAdvertConverterFactory.create(builder.deliveryOrdersModule, providesResourcesProvider));
        this.providesOrderConverterProvider = DoubleCheck.provider(DeliveryOrdersModule_ProvidesOrderConverterFactory.create(builder.deliveryOrdersModule, providesResourcesProvider, providesAdvertConverterProvider));
        // The my-orders interactor reuses the same DeliveryApi instance as the info interactor,
        // plus the order converter.
        this.providesMyOrdersInteractorProvider = DoubleCheck.provider(DeliveryOrdersModule_ProvidesMyOrdersInteractorFactory.create(builder.deliveryOrdersModule, providesDeliveryApiProvider, providesOrderConverterProvider));
        this.providesMyOrdersVMProvider = DeliveryOrdersModule_ProvidesMyOrdersVMFactory.create(builder.deliveryOrdersModule, provideSchedulersProvider, providesMyOrdersInteractorProvider);
        // The shared-orders view model takes nothing but the module.
        this.providesSharedOrdersVMProvider = DeliveryOrdersModule_ProvidesSharedOrdersVMFactory.create(builder.deliveryOrdersModule);
        this.providesOrdersCancellationInteractorProvider = DeliveryCancellationModule_ProvidesOrdersCancellationInteractorFactory.create(builder.deliveryCancellationModule, providesDeliveryApiProvider);
        this.orderCancellationVMProvider = OrderCancellationVM_Factory.create(providesOrdersCancellationInteractorProvider);
        // Wraps the plain view-model factory in the type the cancellation fragment asks for.
        this.orderCancellationVMFactoryProvider = OrderCancellationVM_OrderCancellationVMFactory_Impl.create(orderCancellationVMProvider);
        // Maps each view-model class to the provider that builds it, so the view-model factory can
        // look up the requested class. The 3 matches the three put calls and should change with
        // them. The raw Provider cast is needed because each provider is typed to
        // its concrete view model, not to ViewModel.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(DeliveryInfoVM.class, (Provider) providesDeliveryInfoVMProvider).put(MyOrdersVM.class, (Provider) providesMyOrdersVMProvider).put(SharedOrdersVM.class, (Provider) providesSharedOrdersVMProvider).build();
        // Built after the map, which it takes as input; DoubleCheck makes every inject method hand
        // out the same factory object.
        this.provideViewModelFactoryProvider = DoubleCheck.provider(DeliveryFeatureModule_ProvideViewModelFactoryFactory.create(builder.deliveryFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
        // The tracker has no inputs beyond the module, so its place in the order is free.
        this.providesDeliveryTrackerProvider = DoubleCheck.provider(DeliveryFeatureModule_ProvidesDeliveryTrackerFactory.create(builder.deliveryFeatureModule));
    }

    /**
     * Injects nothing; DeliveryInfoActivity receives no members from this component.
     */
    @Override
    public void inject(DeliveryInfoActivity activity) {
    }

    @Override
    public void inject(DeliveryInfoFragment fragment) {
        injectDeliveryInfoFragment(fragment);
    }

    @Override
    public void inject(MyOrdersActivity activity) {
        injectMyOrdersActivity(activity);
    }

    @Override
    public void inject(MyOrdersContentFragment fragment) {
        injectMyOrdersContentFragment(fragment);
    }

    @Override
    public void inject(MyOrdersContainerFragment fragment) {
        injectMyOrdersContainerFragment(fragment);
    }

    @Override
    public void inject(OrderCancellationFragment fragment) {
        injectOrderCancellationFragment(fragment);
    }

    /**
     * Sets mediator, view-model factory and tracker in that order. The mediator is fetched from
     * the dependencies at each call, and a null from mediator() throws NullPointerException with
     * the quoted message before the other two fields are set.
     */
    private DeliveryInfoFragment injectDeliveryInfoFragment(DeliveryInfoFragment instance) {
        DeliveryInfoFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(deliveryFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        // The same factory instance goes to every screen because the provider is wrapped in
        // DoubleCheck.
        DeliveryInfoFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        DeliveryInfoFragment_MembersInjector.injectDeliveryTracker(instance, providesDeliveryTrackerProvider.get());
        return instance;
    }

    private MyOrdersActivity injectMyOrdersActivity(MyOrdersActivity instance) {
        MyOrdersActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Here the factory is set before the mediator, so a null mediator leaves the factory already
     * injected.
     */
    private MyOrdersContentFragment injectMyOrdersContentFragment(MyOrdersContentFragment instance) {
        MyOrdersContentFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        MyOrdersContentFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(deliveryFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MyOrdersContainerFragment injectMyOrdersContainerFragment(MyOrdersContainerFragment instance) {
        MyOrdersContainerFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * The cancellation fragment gets both the shared factory, for map-based view models, and the
     * dedicated cancellation factory, plus the tracker.
     */
    private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment instance) {
        OrderCancellationFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        OrderCancellationFragment_MembersInjector.injectOrderCancellationVMFactory(instance, orderCancellationVMFactoryProvider.get());
        OrderCancellationFragment_MembersInjector.injectDeliveryTracker(instance, providesDeliveryTrackerProvider.get());
        return instance;
    }

    /**
     * Calls app() on every get(); consumers wrapped in DoubleCheck, such as preferences, resources
     * and the formatter, call it only once per component.
     */
    private static class DependencyAppProvider implements Provider<AppProvider> {
        private final DeliveryFeatureDependencies deliveryFeatureDependencies;

        DependencyAppProvider(DeliveryFeatureDependencies deliveryFeatureDependencies) {
            this.deliveryFeatureDependencies = deliveryFeatureDependencies;
        }

        @Override
        public AppProvider get() {
            // A null from the dependencies object fails here with NullPointerException rather than
            // reaching a module method.
            return Preconditions.checkNotNull(deliveryFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DependencyNetworkApi implements Provider<NetworkApi> {
        private final DeliveryFeatureDependencies deliveryFeatureDependencies;

        DependencyNetworkApi(DeliveryFeatureDependencies deliveryFeatureDependencies) {
            this.deliveryFeatureDependencies = deliveryFeatureDependencies;
        }

        @Override
        public NetworkApi get() {
            // Read when the DeliveryApi provider first builds its value; after that the cached API
            // is reused.
            return Preconditions.checkNotNull(deliveryFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DependencyAdsMoshiProvider implements Provider<AdsMoshiProvider> {
        private final DeliveryFeatureDependencies deliveryFeatureDependencies;

        DependencyAdsMoshiProvider(DeliveryFeatureDependencies deliveryFeatureDependencies) {
            this.deliveryFeatureDependencies = deliveryFeatureDependencies;
        }

        @Override
        public AdsMoshiProvider get() {
            // As with the network API, this is read once, when the shared DeliveryApi is first
            // built.
            return Preconditions.checkNotNull(deliveryFeatureDependencies.adsMoshiProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects modules and dependencies; the setters are optional except
     * deliveryFeatureDependencies.
     */
    public static final class Builder {
        private DeliveryFeatureModule deliveryFeatureModule;

        private DeliveryInfoModule deliveryInfoModule;

        private DeliveryOrdersModule deliveryOrdersModule;

        private DeliveryCancellationModule deliveryCancellationModule;

        private DeliveryFeatureDependencies deliveryFeatureDependencies;

        private Builder() {
        }

        /**
         * Any module left unset is replaced by a new instance made with its no-argument
         * constructor, so callers override a module only when they need custom behaviour.
         */
        public DeliveryFeatureComponent build() {
            if (deliveryFeatureModule == null) {
                this.deliveryFeatureModule = new DeliveryFeatureModule();
            }
            if (deliveryInfoModule == null) {
                this.deliveryInfoModule = new DeliveryInfoModule();
            }
            if (deliveryOrdersModule == null) {
                this.deliveryOrdersModule = new DeliveryOrdersModule();
            }
            if (deliveryCancellationModule == null) {
                this.deliveryCancellationModule = new DeliveryCancellationModule();
            }
            // The dependencies object has no default; building without it throws
            // IllegalStateException naming DeliveryFeatureDependencies.
            if (deliveryFeatureDependencies == null) {
                throw new IllegalStateException(DeliveryFeatureDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeliveryFeatureComponent(this);
        }

        /**
         * Each setter rejects null at once with NullPointerException; calling a setter twice keeps
         * the last value.
         */
        public Builder deliveryFeatureModule(DeliveryFeatureModule deliveryFeatureModule) {
            this.deliveryFeatureModule = Preconditions.checkNotNull(deliveryFeatureModule);
            return this;
        }

        public Builder deliveryInfoModule(DeliveryInfoModule deliveryInfoModule) {
            this.deliveryInfoModule = Preconditions.checkNotNull(deliveryInfoModule);
            return this;
        }

        public Builder deliveryOrdersModule(DeliveryOrdersModule deliveryOrdersModule) {
            this.deliveryOrdersModule = Preconditions.checkNotNull(deliveryOrdersModule);
            return this;
        }

        public Builder deliveryCancellationModule(DeliveryCancellationModule deliveryCancellationModule) {
            this.deliveryCancellationModule = Preconditions.checkNotNull(deliveryCancellationModule);
            return this;
        }

        /**
         * Required before build; the component keeps this exact object and reads app(),
         * networkApi(), adsMoshiProvider() and mediator() from it later.
         */
        public Builder deliveryFeatureDependencies(DeliveryFeatureDependencies deliveryFeatureDependencies) {
            this.deliveryFeatureDependencies = Preconditions.checkNotNull(deliveryFeatureDependencies);
            return this;
        }
    }
}
