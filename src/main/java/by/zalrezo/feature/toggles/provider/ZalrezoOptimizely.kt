/*
 * Supplies feature-toggle values from an Optimizely-backed manager held in a process-wide
 * singleton. init must run first: it stores the user-id provider and builds the manager. Until
 * then, every getter finds the manager null and returns null. Each getter requires a
 * ToggleKey.Optimizely, runs activate with that key's experimentKey and the current user id, and
 * then asks the client for a value. Any exception, a wrong key type included, is passed to
 * st0.a_2.a.e and turns into null.
 */
package by.zalrezo.feature.toggles.provider

import android.app.Application

import bl0.f_2

import by.zalrezo.feature.toggles.ToggleKey

import com.fenlelia.houston.event.HoustonEventHandler
import com.fenlelia.houston.event.data.shared.DeployStage
import com.optimizely.ab.config.Variation

import el0.d_2

import java.util.concurrent.TimeUnit

import p20.a_2

import rc.b_2

import zk0.h_2

object ZalrezoOptimizely : ValuesProvider {

    interface UserIdentifierProvider {
        fun getUserId(): String?
    }

    private var userIdentifierProvider: UserIdentifierProvider? = null
    private var optimizelyManager: f_2? = null

    /**
     * isPre picks both the endpoint region and the deploy stage, so the two always match. Calling
     * init again replaces the provider and the manager.
     */
    fun init(app: Application, userIdentifierProvider: UserIdentifierProvider?, isPre: Boolean) {
        ZalrezoOptimizely.userIdentifierProvider = userIdentifierProvider
        try {
            val sdkKey = b_2.F
            val secret = b_2.E
            val region = if (isPre) a_2.PRE else a_2.PRO
            val deployType = if (isPre) {
                DeployStage.PRE
            } else {
                DeployStage.PRO
            }
            val urlProvider = o20.a_2(sdkKey, secret, region.endpointUrl)
            val eventHandler = HoustonEventHandler(app, deployType, "example-site", null)
            // The assignment comes before the o call, so if o throws, the manager stays set while
            // the exception is only passed to st0.a_2.a.e.
            optimizelyManager = f_2.i()
                .b(urlProvider)
                .d(h_2())
                .g(NoOpUserProfileService())
                .e(0, TimeUnit.MILLISECONDS)
                .f(eventHandler)
                .c(15, TimeUnit.MINUTES)
                .a(app)

            optimizelyManager?.o(app, null) {
                st0.a_2.a.k("Optimizely initialized")
            }
        } catch (e: Exception) {
            st0.a_2.a.e(e)
        }
    }

    override fun getString(toggleKey: ToggleKey): String? {
        return try {
            val optimizely = requireOptimizely(toggleKey)
            activate(optimizely)
            // A null variableKey or user id is sent as an empty string. The call yields null if
            // init never built a manager.
            optimizelyManager?.n()?.e(
                optimizely.featureKey,
                optimizely.variableKey.orEmpty(),
                userIdentifierProvider?.getUserId().orEmpty(),
            )
        } catch (e: Exception) {
            st0.a_2.a.e(e)
            null
        }
    }

    override fun getBoolean(toggleKey: ToggleKey): Boolean? {
        return try {
            val optimizely = requireOptimizely(toggleKey)
            activate(optimizely)
            optimizelyManager?.n()?.c(
                optimizely.featureKey,
                optimizely.variableKey.orEmpty(),
                userIdentifierProvider?.getUserId().orEmpty(),
            )
        } catch (e: Exception) {
            st0.a_2.a.e(e)
            null
        }
    }

    override fun getLong(toggleKey: ToggleKey): Long? {
        return try {
            val optimizely = requireOptimizely(toggleKey)
            activate(optimizely)
            optimizelyManager?.n()?.d(
                optimizely.featureKey,
                optimizely.variableKey.orEmpty(),
                userIdentifierProvider?.getUserId().orEmpty(),
            )?.toLong()
        } catch (e: Exception) {
            st0.a_2.a.e(e)
            null
        }
    }

    override fun getExperimentGroup(toggleKey: ToggleKey): String? {
        return try {
            activate(
                requireOptimizely(toggleKey),
            )?.id
        } catch (e: Exception) {
            st0.a_2.a.e(e)
            null
        }
    }

    private fun activate(toggleKey: ToggleKey.Optimizely): Variation? {
        val client = optimizelyManager?.n()
        return client?.a(
            toggleKey.experimentKey,
            userIdentifierProvider?.getUserId().orEmpty(),
        )
    }

    private fun requireOptimizely(toggleKey: ToggleKey): ToggleKey.Optimizely {
        if (toggleKey is ToggleKey.Optimizely) return toggleKey
        // error throws IllegalStateException, and each public getter catches it and returns null.
        error("Toggle key must be ToggleKey.Optimizely")
    }

    /**
     * lookup always returns null and save discards its map, so this service keeps nothing per
     * user.
     */
    class NoOpUserProfileService : d_2 {
        override fun lookup(userId: String): Map<String, Any>? = null
        override fun save(map: Map<String, Any>) {}
    }
}
