/*
 * Process-wide Application that, in onCreate, first runs Dagger injection and then starts auth,
 * foreground tracking, network monitoring and activity visibility tracking. The injected
 * dependency map is served through getServices, and a lazily built DaggerComponentsFactory is
 * served through getSystemService under its own name. The injected mediator backs the ViewFactory,
 * and appInfo sets the WorkManager logging level. Foreground state is kept in a MutableStateFlow
 * that ProcessLifecycleOwner updates through onStart and onStop, and isInForeground reads it. The
 * injected fields are lateinit, so they have to be filled before any of these paths read them.
 */
package by.zalrezo.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.core.ActivityVisibilityTracker
import app.core.ViewFactory
import app.core.ViewFactoryProvider
import app.di.ServiceRegistry
import app.di2.AppComponent
import logging.ErrorLogger
import app.foreground.ForegroundObserver
import app.foreground.ForegroundObserver.IsInForeground
import app.mediator.FeatureProvider
import app.network3.NetworkMonitor
import by.zalrezo.core.android.app.ZalrezoApp
import by.zalrezo.core.common.AppInfo
import by.zalrezo.re.auth.ZalrezoAuth
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.di.DaggerComponentsFactory
import se.alvotia.belarus.mediator.di.graphs.DaggerComponentsFactoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

open class ZalrezoApplication : Application(),
    ViewFactoryProvider, DefaultLifecycleObserver, ServiceRegistry, ForegroundObserver, Configuration.Provider, ZalrezoApp {

    companion object {

        /**
         * Null until onCreate sets it; only this class can write it.
         */
        var instance: ZalrezoApplication? = null
            private set

        /**
         * Runs once, when the class is loaded, before any instance exists, so vector drawables
         * from resources are enabled before any activity inflates views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * This field and the two below are filled by injectDependencies; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var componentDependenciesMap: Map<Class<*>, @JvmSuppressWildcards Any>

    @Inject
    lateinit var appInfo: AppInfo

    internal val activityCallbacks = ActivityVisibilityTracker()

    /**
     * Returns the injected map itself, so it has to be called after injection.
     */
    override fun getServices(): Map<Class<*>, Any> = componentDependenciesMap

    /**
     * The feature graphs of the older screens, which they look up as the "DaggerComponentsFactory" system service.
     */
    private val daggerComponentsFactory: DaggerComponentsFactory by lazy { DaggerComponentsFactoryImpl() }

    /**
     * Any other name, such as Context.CONNECTIVITY_SERVICE used below, falls through to the
     * platform lookup.
     */
    override fun getSystemService(name: String): Any? =
        if (name == DaggerComponentsFactory.NAME) daggerComponentsFactory else super.getSystemService(name)

    /**
     * Each call makes a new ViewFactory whose createView reads mediator at inflation time, not
     * when the factory is created.
     */
    override fun getViewFactory(): ViewFactory =
        object : ViewFactory {
            override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
                return mediator.viewInflater.createView(context, name, attrs)
            }
        }

    /**
     * Builds a new Configuration on every read; only debug builds lower the minimum logging level
     * to DEBUG, and other builds keep WorkManager's default.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .apply {
                if (appInfo.isDebugBuild) {
                    setMinimumLoggingLevel(Log.DEBUG)
                }
            }
            .build()

    /**
     * Reads the current flow value, so it is false until the first process onStart.
     */
    override fun isInForeground(): Boolean {
        return state.value.value
    }

    override fun isForeground(): Boolean = isInForeground()

    /**
     * Created on first access, starting as not in the foreground.
     */
    override val state: MutableStateFlow<IsInForeground> by lazy {
        MutableStateFlow(IsInForeground(false))
    }

    /**
     * Registering a network callback needs the network-state permission; a SecurityException is
     * logged and startup goes on without the NetworkMonitor.
     */
    @SuppressLint("MissingPermission")
    private fun registerConnectivityCallback() = try {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().build(),
            NetworkMonitor(context = this),
        )
    } catch (e: SecurityException) {
        ErrorLogger.logError(e)
    }

    /**
     * Open so that a subclass can override how the fields are injected.
     */
    open fun injectDependencies() {
        AppComponent.get(this).inject(app = this@ZalrezoApplication)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        instance = this

        // Has to come first, because the steps below and the overrides above read the injected
        // fields.
        injectDependencies()
        // The session the API clients' auth interceptor signs requests with (DefaultSessionImpl).
        ZalrezoAuth.init(app = this, appId = BackendParams.APP_ID)
        // Makes onStart and onStop receive process-level events: start when the first activity
        // starts, and stop after the last one stops.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)

        registerConnectivityCallback()
        registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun onStart(owner: LifecycleOwner) {
        // it.value || true is always true, so every process start sets the state to in the
        // foreground.
        state.update { IsInForeground(it.value || true) }
    }

    override fun onStop(owner: LifecycleOwner) {
        // it.value && false is always false, so every process stop sets the state to not in the
        // foreground.
        state.update { IsInForeground(it.value && false) }
    }
}
