/*
 * Wires identification: singleton providers build one MergeHelper, NetworkTaskFactory,
 * ProcessorFactory, SourceFactory and IdentificationManager on first use, and the provide methods
 * fetch the remaining pieces from the environment, thread, repository, configuration, identity
 * client and network modules. The CIS address is not fixed at wiring time. The manager gets a
 * Provider that recomputes the URL on each get, and the task factory gets a Provider that builds a
 * new Retrofit service with the URL current at that moment. Creating the manager also registers it
 * with the configuration manager through addAndInvokeListener.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClientDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dependency injection module for identification.
 */
public class IdentificationDiModule {

    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final ThreadsDiModule threadsDiModule;
    final RepositoryDiModule repositoryDiModule;
    final ConfigurationDiModule configurationDiModule;
    final IdentityClientDiModule identityClientDiModule;
    final NetworkDiModule networkDiModule;

    /**
     * One MergeHelper is shared by the task factory and the processor factory; it holds no state
     * of its own.
     */
    final Provider<MergeHelper> mergeHelperProvider = new SingletonProvider<MergeHelper>() {
        @Override
        protected MergeHelper create() {
            return new MergeHelper();
        }
    };
    /**
     * The inner Provider is a plain Provider, not a SingletonProvider. Each get builds a fresh
     * CisServiceWrapper around a new Retrofit service that uses the CIS URL of that moment, so
     * tasks created after a configuration change reach the new address.
     */
    final Provider<NetworkTaskFactory> networkTaskFactoryProvider = new SingletonProvider<NetworkTaskFactory>() {
        @Override
        protected NetworkTaskFactory create() {
            return new NetworkTaskFactory(
                    provideMergeHelper(),
                    provideNetworkTaskManager(),
                    new Provider<CisServiceWrapper>() {
                        @Override
                        public CisServiceWrapper get() {
                            return provideCisServiceWrapper();
                        }
                    }
            );
        }
    };
    /**
     * The processor factory receives the same MergeHelper and NetworkTaskFactory instances that
     * the other providers hand out.
     */
    final Provider<ProcessorFactory> processorFactoryProvider = new SingletonProvider<ProcessorFactory>() {
        @Override
        protected ProcessorFactory create() {
            return new ProcessorFactory(provideIdentityDao(), provideMergeHelper(), provideNetworkTaskFactory());
        }
    };
    /**
     * Building this factory creates the IdentityClient singleton if nothing has requested it yet.
     */
    final Provider<SourceFactory> sourceFactoryProvider = new SingletonProvider<SourceFactory>() {
        @Override
        protected SourceFactory create() {
            return new SourceFactory(provideBusinessThreadHandler(), provideIdentityDao(), provideIdentityClient());
        }
    };
    /**
     * The URL is passed as a Provider, so each setup after a configuration change reads the
     * current value instead of the one seen when the manager was created.
     */
    final Provider<IdentificationManager> identificationManagerProvider = new SingletonProvider<IdentificationManager>() {
        @Override
        protected IdentificationManager create() {
            return new IdentificationManager(
                    provideConfigurationManager(),
                    new Provider<String>() {
                        @Override
                        public String get() {
                            return provideCisUrl();
                        }
                    },
                    provideProcessorFactory(),
                    provideSourceFactory()
            );
        }
    };

    /**
     * Only stores the modules; every object is built lazily through the providers and provide
     * methods.
     */
    public IdentificationDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule,
                                  ThreadsDiModule threadsDiModule,
                                  RepositoryDiModule repositoryDiModule,
                                  ConfigurationDiModule configurationDiModule,
                                  IdentityClientDiModule identityClientDiModule,
                                  NetworkDiModule networkDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.threadsDiModule = threadsDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.configurationDiModule = configurationDiModule;
        this.identityClientDiModule = identityClientDiModule;
        this.networkDiModule = networkDiModule;
    }

    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    HandlerWrapper provideBusinessThreadHandler() {
        return threadsDiModule.provideBusinessThreadHandler();
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    ConfigurationDao provideConfigurationDao() {
        return repositoryDiModule.provideConfigurationDao();
    }

    ConfigurationManager provideConfigurationManager() {
        return configurationDiModule.provideConfigurationManager();
    }

    IdentityClient provideIdentityClient() {
        return identityClientDiModule.provideIdentityClient();
    }

    NetworkTaskManager provideNetworkTaskManager() {
        return networkDiModule.provideNetworkTaskManager();
    }

    OkHttpClient provideOkHttpClient() {
        return networkDiModule.provideOkHttpClient();
    }

    GsonConverterFactory provideGsonConverterFactory() {
        return networkDiModule.provideGsonConverterFactory();
    }

    /**
     * Recomputed on every call, with no caching here, from the environment and whatever
     * configuration the DAO holds at that moment.
     */
    String provideCisUrl() {
        return IdentificationDiModuleHelper.retrieveCisUrl(providePulseEnvironment(), provideConfigurationDao());
    }

    MergeHelper provideMergeHelper() {
        return mergeHelperProvider.get();
    }

    /**
     * Built on every call, so a CIS URL that arrives with a later configuration is used.
     */
    CisService provideCisService() {
        // Retrofit's builder throws on a null or malformed base URL and requires one ending in a
        // slash. With the @POST(".") endpoint, requests go to the base URL itself.
        // IdentificationManager checks for an empty URL before building its processor.
        return new Retrofit.Builder()
                .client(provideOkHttpClient())
                .baseUrl(provideCisUrl())
                .addConverterFactory(provideGsonConverterFactory())
                .build()
                .create(CisService.class);
    }

    /**
     * A new wrapper around a freshly built service on each call; nothing is reused between tasks.
     */
    CisServiceWrapper provideCisServiceWrapper() {
        return new CisServiceWrapper(provideCisService());
    }

    NetworkTaskFactory provideNetworkTaskFactory() {
        return networkTaskFactoryProvider.get();
    }

    ProcessorFactory provideProcessorFactory() {
        return processorFactoryProvider.get();
    }

    SourceFactory provideSourceFactory() {
        return sourceFactoryProvider.get();
    }

    /**
     * The first call builds the manager together with the factories it needs; later calls return
     * the same one.
     */
    public IdentificationManager provideIdentificationManager() {
        return identificationManagerProvider.get();
    }
}
