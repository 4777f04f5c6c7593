/*
 * Wires the tracker's internal modules from one environment and two thread handlers, then hands
 * out the managers and clients those modules provide. The constructor builds every module in one
 * fixed order, and each module receives the modules it depends on, so the whole graph exists once
 * the constructor returns. The getters only delegate to the matching module's provide method, and
 * Initializer calls each of them once to fill Engine.
 */
package com.oblera.pulse.tracker.internal;

import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.config.ConfigurationDiModule;
import com.oblera.pulse.tracker.internal.config.ConfigurationManager;
import com.oblera.pulse.tracker.internal.event.client.EventClient;
import com.oblera.pulse.tracker.internal.event.client.EventClientDiModule;
import com.oblera.pulse.tracker.internal.event.dispatcher.DispatchManager;
import com.oblera.pulse.tracker.internal.event.dispatcher.DispatcherDiModule;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClient;
import com.oblera.pulse.tracker.internal.identity.client.IdentityClientDiModule;
import com.oblera.pulse.tracker.internal.identity.livedata.LiveDataDiModule;
import com.oblera.pulse.tracker.internal.identity.livedata.LiveDataManager;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationDiModule;
import com.oblera.pulse.tracker.internal.identity.manager.IdentificationManager;
import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolderDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkDiModule;
import com.oblera.pulse.tracker.internal.network.NetworkTaskManager;
import com.oblera.pulse.tracker.internal.repository.RepositoryDiModule;
import com.oblera.pulse.tracker.internal.startup.StartupDiModule;
import com.oblera.pulse.tracker.internal.startup.StartupManager;
import com.oblera.pulse.tracker.internal.threads.HandlerWrapper;
import com.oblera.pulse.tracker.internal.threads.ThreadsDiModule;

class DiModuleBuilder {

    /**
     * The startup, dispatcher and live-data modules feed no other module; every other field here
     * is also passed into at least one module built after it.
     */
    private final PulseEnvironmentDiModule pulseEnvironmentDiModule;
    private final RepositoryDiModule repositoryDiModule;
    private final ThreadsDiModule threadsDiModule;
    private final StartupDiModule startupDiModule;
    private final IdentityHolderDiModule identityHolderDiModule;
    private final IdentityClientDiModule identityClientDiModule;
    private final EventClientDiModule eventClientDiModule;
    private final NetworkDiModule networkDiModule;
    private final ConfigurationDiModule configurationDiModule;
    private final IdentificationDiModule identificationDiModule;
    private final DispatcherDiModule dispatcherDiModule;
    private final LiveDataDiModule liveDataDiModule;

    /**
     * The statement order is a dependency order: a final field cannot be read before it is
     * assigned, so moving a line above a module it takes, such as putting the configuration module
     * above the network module, would not compile. The two handlers reach the other modules only
     * through the threads module.
     */
    DiModuleBuilder(PulseEnvironment pulseEnvironment, HandlerWrapper businessThreadHandler, HandlerWrapper clientThreadHandler) {
        pulseEnvironmentDiModule = new PulseEnvironmentDiModule(pulseEnvironment);
        repositoryDiModule = new RepositoryDiModule(pulseEnvironmentDiModule);
        threadsDiModule = new ThreadsDiModule(businessThreadHandler, clientThreadHandler);
        startupDiModule = new StartupDiModule(repositoryDiModule);
        identityHolderDiModule = new IdentityHolderDiModule(repositoryDiModule);
        // The identity and event client modules receive the same threads, repository and
        // identity-holder module objects, so both work from the one identity-holder module built
        // just above.
        identityClientDiModule = new IdentityClientDiModule(threadsDiModule, repositoryDiModule, identityHolderDiModule);
        eventClientDiModule = new EventClientDiModule(threadsDiModule, repositoryDiModule, identityHolderDiModule);
        networkDiModule = new NetworkDiModule(pulseEnvironmentDiModule, threadsDiModule);
        configurationDiModule = new ConfigurationDiModule(pulseEnvironmentDiModule, repositoryDiModule, networkDiModule);
        identificationDiModule = new IdentificationDiModule(pulseEnvironmentDiModule, threadsDiModule, repositoryDiModule,
                configurationDiModule, identityClientDiModule, networkDiModule);
        // The dispatcher comes last but one because it needs seven modules, including
        // identification and the event client; live data needs only environment, repository and
        // identification.
        dispatcherDiModule = new DispatcherDiModule(pulseEnvironmentDiModule, threadsDiModule, repositoryDiModule,
                networkDiModule, configurationDiModule, identificationDiModule, eventClientDiModule);
        liveDataDiModule = new LiveDataDiModule(pulseEnvironmentDiModule, repositoryDiModule, identificationDiModule);
    }

    /**
     * Each getter only calls its module's provide method; whether repeated calls return the same
     * object is up to that module.
     */
    public StartupManager getStartupManager() {
        return startupDiModule.provideStartupManager();
    }

    public IdentityClient getIdentityClient() {
        return identityClientDiModule.provideIdentityClient();
    }

    public EventClient getEventClient() {
        return eventClientDiModule.provideEventClient();
    }

    public NetworkTaskManager getNetworkTaskManager() {
        return networkDiModule.provideNetworkTaskManager();
    }

    public ConfigurationManager getConfigurationManager() {
        return configurationDiModule.provideConfigurationManager();
    }

    public IdentificationManager getIdentificationManager() {
        return identificationDiModule.provideIdentificationManager();
    }

    public DispatchManager getDispatchManager() {
        return dispatcherDiModule.provideDispatchManager();
    }

    public LiveDataManager getLiveDataManager() {
        return liveDataDiModule.provideLiveDataManager();
    }

}
