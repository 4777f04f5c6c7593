/*
 * Wires the configuration feature by turning the environment, repository and network modules into
 * a ConfigurationManager. The manager gets the configuration URL as a Provider, so the URL is
 * looked up each time the manager asks for it rather than once at construction. The
 * NetworkTaskFactory gets a Provider of ConfigurationServiceWrapper, so a Retrofit service is only
 * built when the factory calls get(). The converter factory, task factory and manager are held in
 * SingletonProvider fields, and their create() methods pull dependencies through the provide
 * methods below. The Retrofit service and its wrapper are built anew on each call.
 */
package com.oblera.pulse.tracker.internal.config;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.PulseEnvironmentDiModule;
import com.oblera.pulse.tracker.internal.di.Provider;
import com.oblera.pulse.tracker.internal.di.SingletonProvider;
import com.oblera.pulse.tracker.internal.network.NetworkDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.repository.ConfigurationDao;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.utils.ObjectUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigurationDiModule {
    final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    final RepositoryDiModule repositoryDiModule;
    final NetworkDiModule networkDiModule;

    /**
     * create() builds the converter factory from the configuration name, so the configuration_name
     * option must be present by the time the first call to get() triggers it.
     */
    final Provider<ConverterFactory> converterFactoryProvider = new SingletonProvider<ConverterFactory>() {
        @Override
        protected ConverterFactory create() {
            return new ConverterFactory(provideConfigurationName());
        }
    };
    final Provider<NetworkTaskFactory> networkTaskFactoryProvider = new SingletonProvider<NetworkTaskFactory>() {
        @Override
        protected NetworkTaskFactory create() {
            return new NetworkTaskFactory(
                    provideNetworkTaskManager(),
                    new Provider<ConfigurationServiceWrapper>() {
                        @Override
                        public ConfigurationServiceWrapper get() {
                            return provideConfigurationServiceWrapper();
                        }
                    }
            );
        }
    };
    final Provider<ConfigurationManager> configurationManagerProvider = new SingletonProvider<ConfigurationManager>() {
        @Override
        protected ConfigurationManager create() {
            return new ConfigurationManager(
                    new Provider<String>() {
                        @Override
                        public String get() {
                            return provideConfigurationUrl();
                        }
                    },
                    provideNetworkTaskFactory(),
                    provideConfigurationDao()
            );
        }
    };

    public ConfigurationDiModule(PulseEnvironmentDiModule pulseEnvironmentDiModule, RepositoryDiModule repositoryDiModule, NetworkDiModule networkDiModule) {
        this.pulseEnvironmentDiModule = pulseEnvironmentDiModule;
        this.repositoryDiModule = repositoryDiModule;
        this.networkDiModule = networkDiModule;
    }

    PulseEnvironment providePulseEnvironment() {
        return pulseEnvironmentDiModule.providePulseEnvironment();
    }

    ConfigurationDao provideConfigurationDao() {
        return repositoryDiModule.provideConfigurationDao();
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
     * The configuration_url option overrides the environment's own URL; for example, an option set
     * to another host wins, and only when the option is absent does the environment URL apply. A
     * non-String option value fails the cast.
     */
    String provideConfigurationUrl() {
        final PulseEnvironment pulseEnvironment = providePulseEnvironment();
        final String configurationUrl = (String)pulseEnvironment.getConfigurationOption("configuration_url");
        if (configurationUrl == null) {
            return pulseEnvironment.getConfigurationUrl();
        }
        return configurationUrl;
    }

    String provideConfigurationName() {
        // Unlike the URL, the name has no fallback: the option is passed to requireNonNull and
        // cast to String.
        return (String)ObjectUtils.requireNonNull(providePulseEnvironment().getConfigurationOption("configuration_name"));
    }

    ConverterFactory provideConverterFactory() {
        return converterFactoryProvider.get();
    }

    ConfigurationService provideConfigurationService() {
        // Retrofit asks converter factories in the order they were added, so the module's
        // ConverterFactory gets the first chance to handle a type before Gson does.
        return new Retrofit.Builder()
                .client(provideOkHttpClient())
                .baseUrl(provideConfigurationUrl())
                .addConverterFactory(provideConverterFactory())
                .addConverterFactory(provideGsonConverterFactory())
                .build()
                .create(ConfigurationService.class);
    }

    ConfigurationServiceWrapper provideConfigurationServiceWrapper() {
        return new ConfigurationServiceWrapper(provideConfigurationService());
    }

    NetworkTaskFactory provideNetworkTaskFactory() {
        return networkTaskFactoryProvider.get();
    }

    public ConfigurationManager provideConfigurationManager() {
        return configurationManagerProvider.get();
    }
}
