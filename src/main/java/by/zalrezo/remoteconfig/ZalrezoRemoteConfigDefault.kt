/*
 * Wraps Firebase Remote Config in a singleton. init applies fetch settings and the bundled XML
 * defaults, fetch pulls remote values and activates them in the background, and the getters read
 * whatever values are currently active. JSON-valued keys are parsed with a shared Moshi instance
 * into button or localized-value models. Any parse failure is logged and turned into null.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.squareup.moshi.Moshi

import timber.log.Timber

object ZalrezoRemoteConfigDefault : ZalrezoRemoteConfig {

    /**
     * Built once, on the first JSON parse, and reused for every adapter lookup after that.
     */
    private val parser: Moshi by lazy {
        Moshi.Builder().build()
    }

    fun init(isDebug: Boolean) {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Debug builds fetch without throttling
            if (isDebug) {
                minimumFetchIntervalInSeconds = 0
            }
        }
        // Both calls return Tasks that are not awaited, so init returns before the settings and
        // defaults are applied.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun fetch() {
        // Fetched values reach the getters only after activation. The outcome is only logged, and
        // no caller is notified.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Load remote config successful.")
                } else {
                    Timber.d("Failed to load remote config.")
                }
            }
    }

    override fun getBoolean(key: String): Boolean {
        return Firebase.remoteConfig.getBoolean(key)
    }

    override fun getString(key: String): String {
        return Firebase.remoteConfig.getString(key)
    }

    override fun getRemoteButton(id: String, appLocale: AppLocale): ButtonRemoteConfig? {
        val remoteString = Firebase.remoteConfig.getString(id)
        return try {
            // Moshi's fromJson returns null for a literal JSON null. In that case let skips the
            // conversion and null is returned.
            val response = parser.adapter(ButtonRemoteConfigResponse::class.java)
                .fromJson(remoteString)
            response?.let { ButtonRemoteConfig.Converter.from(it, appLocale) }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    override fun getLocalizedValue(id: String): LocalizedValue? {
        val remoteString = Firebase.remoteConfig.getString(id)
        return try {
            parser.adapter(LocalizedValue::class.java).fromJson(remoteString)
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }
}
