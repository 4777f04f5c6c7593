/*
 * Wires the My Cards feature's objects together and injects them into MyCardsFragment. The Builder
 * collects a module, which defaults to a new one when absent, and the required
 * MyCardsFeatureDependencies; the constructor then runs initialize once. initialize chains the
 * providers: the network API feeds the cards API, which feeds the repository along with the
 * dispatchers, which feeds the MyCardsVM factory, which is keyed by class in a map behind the
 * ViewModelProvider.Factory. inject then hands the fragment that factory and the mediator.
 */
package by.zalrezo.mycards.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.mycards.backend.MyCardsApi;
import by.zalrezo.mycards.data.MyCardsRepository;
import by.zalrezo.mycards.ui.MyCardsFragment;
import by.zalrezo.mycards.ui.MyCardsFragment_MembersInjector;
import by.zalrezo.mycards.ui.MyCardsVM;
import by.zalrezo.mycards.ui.MyCardsVM_Factory;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerMyCardsFeatureComponent extends MyCardsFeatureComponent {
    private Provider<DispatchersProvider> provideDispatchersProvider;

    private NetworkApiProvider networkApiProvider;

    private Provider<MyCardsApi> provideMyCardsApiProvider;

    private MyCardsVM_Factory myCardsVMProvider;

    private Provider<MyCardsRepository> provideMyCardsRepositoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    private MyCardsFeatureDependencies myCardsFeatureDependencies;

    private DaggerMyCardsFeatureComponent(final Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck computes the dispatchers on the first get and returns that same object
        // afterwards, for this component instance only.
        this.provideDispatchersProvider = DoubleCheck.provider(
                MyCardsFeatureModule_ProvideDispatchersFactory.create(builder.myCardsFeatureModule)
        );
        // Looks up networkApi from the dependencies only when asked; because the cards API below
        // is cached, that lookup happens when the cards API is first built.
        this.networkApiProvider = new NetworkApiProvider(builder.myCardsFeatureDependencies);
        this.provideMyCardsApiProvider = DoubleCheck.provider(
                MyCardsFeatureModule_ProvideMyCardsApiFactory.create(builder.myCardsFeatureModule, networkApiProvider)
        );
        // Must follow the dispatchers and cards API assignments, since it captures those fields'
        // current values; reordering would pass null providers in.
        this.provideMyCardsRepositoryProvider = DoubleCheck.provider(
                MyCardsFeatureModule_ProvideMyCardsRepositoryFactory.create(builder.myCardsFeatureModule,
                        provideDispatchersProvider,
                        provideMyCardsApiProvider)
        );
        // Not wrapped in DoubleCheck, so this component adds no caching for MyCardsVM; its
        // instances draw on the single cached repository provider.
        this.myCardsVMProvider = MyCardsVM_Factory.create(provideMyCardsRepositoryProvider);
        // The map holds providers rather than view models, so a MyCardsVM is only built on
        // request. The raw Provider cast is needed because a provider of MyCardsVM is not typed as
        // a provider of ViewModel, and the size of 1 matches the one entry.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
                .put(MyCardsVM.class, ((Provider) myCardsVMProvider))
                .build();
        this.provideViewModelFactoryProvider = DoubleCheck.provider(
                MyCardsFeatureModule_ProvideViewModelFactoryFactory
                        .create(builder.myCardsFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
        // Kept for inject, which reads the mediator from it on every injection instead of caching
        // it.
        this.myCardsFeatureDependencies = builder.myCardsFeatureDependencies;
    }

    @Override
    public void inject(final MyCardsFragment fragment) {
        injectMyCardsFragment(fragment);
    }

    private MyCardsFragment injectMyCardsFragment(final MyCardsFragment fragment) {
        MyCardsFragment_MembersInjector.injectViewModelFactory(fragment, provideViewModelFactoryProvider.get());
        // A null mediator fails here with a NullPointerException carrying this message, rather
        // than leaving the fragment's field null.
        MyCardsFragment_MembersInjector
                .injectMediator(fragment, Preconditions.checkNotNull(myCardsFeatureDependencies.mediator(),
                        "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    public static final class Builder {
        private MyCardsFeatureModule myCardsFeatureModule;

        private MyCardsFeatureDependencies myCardsFeatureDependencies;

        private Builder() {
        }

        /**
         * Only the dependencies are mandatory: without them build throws IllegalStateException
         * naming the type, whereas a missing module is replaced by a fresh one.
         */
        public MyCardsFeatureComponent build() {
            if (myCardsFeatureModule == null) {
                this.myCardsFeatureModule = new MyCardsFeatureModule();
            }
            if (myCardsFeatureDependencies == null) {
                throw new IllegalStateException(
                        MyCardsFeatureDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyCardsFeatureComponent(this);
        }

        public DaggerMyCardsFeatureComponent.Builder myCardsFeatureModule(
                final MyCardsFeatureModule myCardsFeatureModule) {
            this.myCardsFeatureModule = Preconditions.checkNotNull(myCardsFeatureModule);
            return this;
        }

        public DaggerMyCardsFeatureComponent.Builder myCardsFeatureDependencies(
                final MyCardsFeatureDependencies myCardsFeatureDependencies) {
            // Null is rejected here at once, so build's check only reports a setter that was never
            // called.
            this.myCardsFeatureDependencies = Preconditions.checkNotNull(myCardsFeatureDependencies);
            return this;
        }
    }

    /**
     * Adapts the dependencies' networkApi method to a Provider so the cards API factory can take
     * it like any other binding; each get asks again and rejects a null result.
     */
    private static final class NetworkApiProvider implements Provider<NetworkApi> {
        private final MyCardsFeatureDependencies myCardsFeatureDependencies;

        NetworkApiProvider(final MyCardsFeatureDependencies myCardsFeatureDependencies) {
            this.myCardsFeatureDependencies = myCardsFeatureDependencies;
        }

        @Override
        public NetworkApi get() {
            return Preconditions.checkNotNull(myCardsFeatureDependencies.networkApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
