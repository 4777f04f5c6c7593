/*
 * Singleton that serves feature toggle values and experiment variants from the Houston SDK, acting
 * as the boolean, string and experiment provider at once. init must run first to build the client;
 * until then, or if building failed, houstonSdk stays null and every getter returns null. Each
 * lookup first activates the toggle's experiment alias when it has one, then reads the value.
 * Exceptions are logged with Timber and turned into null, so callers only ever see a value or
 * null.
 */
package by.zalrezo.feature.toggles.provider

import android.app.Application
import by.zalrezo.feature.toggles.ToggleKey
import com.oblera.android.houstonsdk.Environment
import com.oblera.android.houstonsdk.HoustonClientApi
import com.oblera.android.houstonsdk.HoustonSDKSettings
import com.oblera.android.houstonsdk.HoustonSdkV2
import com.oblera.android.houstonsdk.activate.ActivateEvent
import com.oblera.android.houstonsdk.activate.ActivateResult
import com.oblera.android.houstonsdk.activate.ExperimentIdentifier
import com.oblera.android.houstonsdk.identity.HoustonBaseIdentity
import network.AppConfig
import timber.log.Timber

object ZalrezoHouston : BooleanValueProvider, StringValueProvider, ExperimentValueProvider {

    /**
     * Null until init succeeds; every use goes through a safe call, so calls made before init do
     * nothing.
     */
    private var houstonSdk: HoustonClientApi? = null

    fun init(application: Application, identity: HoustonBaseIdentity, activateCallback: (ActivateEvent) -> Unit, preproduction: Boolean) {
        try {
            val environment = if (preproduction) {
                Environment.PREPRODUCTION
            } else {
                Environment.PRODUCTION
            }

            // The SDK key and tenant come from AppConfig, and network requests time out after 3000
            // ms.
            val settings = HoustonSDKSettings.builder(AppConfig.HOUSTON_KEY)
                .tenant(AppConfig.HOUSTON_TENANT)
                .environment(environment)
                .httpTimeoutMillis(3000L)
                .build()

            houstonSdk = HoustonSdkV2.Builder()
                .withHoustonSDKSettings(settings)
                .withApplication(application)
                .withHoustonBaseIdentity(identity)
                .withActivateCallack(activateCallback)
                .build()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Catches Throwable rather than Exception, so errors raised while starting are logged as well;
     * before init this is a no-op.
     */
    fun start() {
        try {
            houstonSdk?.start()
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Activates by alias with a null second argument; a null experimentId or a missing client
     * yields null without calling the SDK.
     */
    private fun activateExperiment(experimentId: String?): ActivateResult? =
        experimentId?.let {
            houstonSdk?.activate(ExperimentIdentifier.Alias(it), null)
        }

    override fun getBoolean(toggleKey: ToggleKey): Boolean? {
        return try {
            activateExperiment(toggleKey.experimentId)
            // If the stored value is not a Boolean, the cast throws ClassCastException, which the
            // catch turns into null.
            houstonSdk?.get(toggleKey.id) as Boolean?
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Only an Activated result carries a variant; any other ActivateResult, or no activation at
     * all, gives null.
     */
    override fun getExperimentGroup(toggleKey: ToggleKey): String? {
        return try {
            val result = activateExperiment(toggleKey.experimentId)
            (result as? ActivateResult.Activated)?.variant
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun getString(toggleKey: ToggleKey): String? {
        return try {
            activateExperiment(toggleKey.experimentId)
            // As with getBoolean, a value of another type fails the cast and comes back as null.
            houstonSdk?.get(toggleKey.id) as String?
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
