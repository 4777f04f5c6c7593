/*
 * Assembles the event dispatching components from objects supplied by the environment, threads,
 * configuration, repository, network, identification and event client modules. Each provide method
 * either forwards to one of those modules or calls get on a provider field whose create builds the
 * object from further provide calls. Through these calls, provideDispatchManager pulls in the
 * whole graph: the processor and source factories, the event loader with its updaters, and the
 * network task factory that builds the Retrofit service.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.event.client.EventClient;
import com.oblera.pulse.tracker.internal.event.client.EventClientDiModule;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationDiModule;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.network.NetworkDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.repository.Configuration;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.repository.EventDao;
import com.oblera.pulse.tracker.internal.repository.IdentityDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DispatcherDiModule {

    /**
     * The collaborator modules that the provide methods forward to; they are only read after
     * construction.
     */
    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final ThreadsDiModule threadsDiModule;
    final ConfigurationDiModule configurationDiModule;
    final RepositoryDiModule repositoryDiModule;
    final NetworkDiModule networkDiModule;
    final IdentificationDiModule identificationDiModule;
    final EventClientDiModule eventClientDiModule;

    /**
     * Builds on the network module's client with newBuilder and adds a gzip request interceptor;
     * OkHttp's newBuilder leaves the original client unchanged, so other users of that client do
     * not get the interceptor.
     */
    final Provider<OkHttpClient> okHttpClientProvider = new SingletonProvider<OkHttpClient>() {
        @Override
        protected OkHttpClient create() {
            return networkDiModule.provideOkHttpClient().newBuilder()
                    .addInterceptor(provideGzipRequestInterceptor())
                    .build();
        }
    };
    final Provider<EventUpdater> eventUpdaterProvider = new SingletonProvider<EventUpdater>() {
        @Override
        protected EventUpdater create() {
            // The three field updaters are handed to EventUpdater, which the event loader calls
            // for events that are not yet ready.
            return new EventUpdater(
                    provideEventIdUpdater(),
                    provideDeviceUpdater(),
                    provideActorUpdater()
            );
        }
    };
    final Provider<EventLoader> eventLoaderProvider = new SingletonProvider<EventLoader>() {
        @Override
        protected EventLoader create() {
            return new EventLoader(
                    provideEventDao(),
                    provideEventUpdater()
            );
        }
    };
    final Provider<EventIdUpdater> eventIdUpdaterProvider = new SingletonProvider<EventIdUpdater>() {
        @Override
        protected EventIdUpdater create() {
            return new EventIdUpdater();
        }
    };
    final Provider<ActorUpdater> actorUpdaterProvider = new SingletonProvider<ActorUpdater>() {
        @Override
        protected ActorUpdater create() {
            return new ActorUpdater();
        }
    };
    final Provider<DeviceUpdater> deviceUpdaterProvider = new SingletonProvider<DeviceUpdater>() {
        @Override
        protected DeviceUpdater create() {
            // DeviceUpdater reads the organization in its constructor, so the environment must be
            // available when this create runs.
            return new DeviceUpdater(
                    providePulseEnvironment()
            );
        }
    };
    final Provider<SourceFactory> sourceFactoryProvider = new SingletonProvider<SourceFactory>() {
        @Override
        protected SourceFactory create() {
            // The dispatch interval is read from the environment option when the factory is
            // created and is passed on as a plain long.
            return new SourceFactory(
                    provideBusinessThreadHandler(),
                    provideEventDao(),
                    provideIdentityDao(),
                    provideEventClient(),
                    provideIdentificationManager(),
                    provideDispatchIntervalMs()
            );
        }
    };
    final Provider<ProcessorFactory> processorFactoryProvider = new SingletonProvider<ProcessorFactory>() {
        @Override
        protected ProcessorFactory create() {
            return new ProcessorFactory(
                    provideIdentityDao(),
                    provideEventDao(),
                    provideEventLoader(),
                    provideNetworkTaskFactory()
            );
        }
    };
    final Provider<NetworkTaskFactory> networkTaskFactoryProvider = new SingletonProvider<NetworkTaskFactory>() {
        @Override
        protected NetworkTaskFactory create() {
            // The wrapper is supplied through a provider rather than built here: each get calls
            // provideDataCollectorServiceWrapper, which builds a new Retrofit service using the
            // data collector URL as it stands at that moment.
            return new NetworkTaskFactory(
                    provideNetworkTaskManager(),
                    new Provider<DataCollectorServiceWrapper>() {
                        @Override
                        public DataCollectorServiceWrapper get() {
                            return provideDataCollectorServiceWrapper();
                        }
                    }
            );
        }
    };
    final Provider<ConverterFactory> converterFactoryProvider = new SingletonProvider<ConverterFactory>() {
        @Override
        protected ConverterFactory create() {
            return new ConverterFactory();
        }
    };
    final Provider<DispatchManager> dispatchManagerProvider = new SingletonProvider<DispatchManager>() {
        @Override
        protected DispatchManager create() {
            // The URL is also passed as a provider, so DispatchManager.setup reads it on every
            // configuration callback instead of capturing it once here.
            return new DispatchManager(
                    provideConfigurationManager(),
                    new Provider<String>() {
                        @Override
                        public String get() {
                            return provideDataCollectorUrl();
                        }
                    },
                    provideProcessorFactory(),
                    provideSourceFactory()
            );
        }
    };

    public DispatcherDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule,
                              ThreadsDiModule threadsDiModule,
                              RepositoryDiModule repositoryDiModule,
                              NetworkDiModule networkDiModule,
                              ConfigurationDiModule configurationDiModule,
                              IdentificationDiModule identificationDiModule,
                              EventClientDiModule eventClientDiModule) {
        this.threadsDiModule = threadsDiModule;
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.networkDiModule = networkDiModule;
        this.configurationDiModule = configurationDiModule;
        this.identificationDiModule = identificationDiModule;
        this.eventClientDiModule = eventClientDiModule;
    }

    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    HandlerWrapper provideBusinessThreadHandler() {
        return threadsDiModule.provideBusinessThreadHandler();
    }

    ConfigurationManager provideConfigurationManager() {
        return configurationDiModule.provideConfigurationManager();
    }

    IdentificationManager provideIdentificationManager() {
        return identificationDiModule.provideIdentificationManager();
    }

    EventClient provideEventClient() {
        return eventClientDiModule.provideEventClient();
    }

    ConfigurationDao provideConfigurationDao() {
        return repositoryDiModule.provideConfigurationDao();
    }

    EventDao provideEventDao() {
        return repositoryDiModule.provideEventDao();
    }

    IdentityDao provideIdentityDao() {
        return repositoryDiModule.provideIdentityDao();
    }

    NetworkTaskManager provideNetworkTaskManager() {
        return networkDiModule.provideNetworkTaskManager();
    }

    GsonConverterFactory provideGsonConverterFactory() {
        return networkDiModule.provideGsonConverterFactory();
    }

    /**
     * Returns a new interceptor on each call; it is requested only when the OkHttp client provider
     * builds its client.
     */
    GzipRequestInterceptor provideGzipRequestInterceptor() {
        return new GzipRequestInterceptor();
    }

    OkHttpClient provideOkHttpClient() {
        return okHttpClientProvider.get();
    }

    EventUpdater provideEventUpdater() {
        return eventUpdaterProvider.get();
    }

    EventLoader provideEventLoader() {
        return eventLoaderProvider.get();
    }

    EventIdUpdater provideEventIdUpdater() {
        return eventIdUpdaterProvider.get();
    }

    ActorUpdater provideActorUpdater() {
        return actorUpdaterProvider.get();
    }

    DeviceUpdater provideDeviceUpdater() {
        return deviceUpdaterProvider.get();
    }

    long provideDispatchIntervalMs() {
        // The option must be present and must hold a Long: a null value is rejected by
        // ObjectUtils.requireNonNull, and a value of another type fails the cast with a
        // ClassCastException before it is unboxed.
        return (Long) ObjectUtils.requireNonNull(
                providePulseEnvironment().getConfigurationOption("interval_between_dispatches"));
    }

    SourceFactory provideSourceFactory() {
        return sourceFactoryProvider.get();
    }

    ProcessorFactory provideProcessorFactory() {
        return processorFactoryProvider.get();
    }

    NetworkTaskFactory provideNetworkTaskFactory() {
        return networkTaskFactoryProvider.get();
    }

    DataCollectorService provideDataCollectorService() {
        // No provider field holds this, so every call builds a new Retrofit instance and service.
        // Retrofit consults converter factories in the order they were added, so ConverterFactory
        // is asked before the Gson one. baseUrl rejects an empty string, which is what
        // provideDataCollectorUrl returns when nothing is configured; DispatchManager.setup stops
        // on that same empty value before it creates the processor.
        return new Retrofit.Builder()
                .client(provideOkHttpClient())
                .baseUrl(provideDataCollectorUrl())
                .addConverterFactory(provideConverterFactory())
                .addConverterFactory(provideGsonConverterFactory())
                .build()
                .create(DataCollectorService.class);
    }

    DataCollectorServiceWrapper provideDataCollectorServiceWrapper() {
        return new DataCollectorServiceWrapper(provideDataCollectorService());
    }

    String provideDataCollectorUrl() {
        // The environment option wins whenever it is non-null, even when it is an empty string.
        // The stored configuration is consulted only when the option is absent, and only a
        // non-empty datacollector value from it is used.
        String urlCandidate = (String) providePulseEnvironment().getConfigurationOption("data_collector_url");
        if (urlCandidate != null) {
            return urlCandidate;
        }

        Configuration configuration = provideConfigurationDao().get();
        if (configuration != null && !TextUtils.isEmpty(configuration.datacollector)) {
            return configuration.datacollector;
        }

        // An empty result means no URL is known, and DispatchManager takes it as the signal to
        // leave dispatching disabled.
        return "";
    }

    ConverterFactory provideConverterFactory() {
        return converterFactoryProvider.get();
    }

    /**
     * The only public provide method; code outside the package reaches the dispatcher through the
     * DispatchManager it returns.
     */
    public DispatchManager provideDispatchManager() {
        return dispatchManagerProvider.get();
    }
}
