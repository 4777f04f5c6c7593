/*
 * Defines typed feature toggles keyed by ToggleKey, each reading its value through the key's
 * values provider and falling back to a default when the provider returns nothing or parsing
 * fails. Most toggles query the provider on every access. CachedBooleanFeatureToggle and
 * EnumFeatureToggle keep the first value they read, and a GroupFeatureToggle with cache set keeps
 * the first non-null group. The in-memory variants hold a mutable value and never consult a
 * provider. The JSON, map and list toggles share one lazily built Moshi instance from the
 * companion object.
 */
package by.zalrezo.feature.toggles

import by.zalrezo.feature.toggles.provider.ZalrezoFirebaseRemoteConfig
import by.zalrezo.feature.toggles.provider.StringValueProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.ErrorLogger

sealed class FeatureToggle(
    open val key: ToggleKey,
    open val description: String?
) {

    class BooleanFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var defaultValue: Boolean = false,
    ) : FeatureToggle(key, description) {

        /**
         * Queried on every access, so a provider update shows on the next read; a null from the
         * provider means defaultValue.
         */
        val isEnabled get() = key.valuesProvider.getBoolean(key) ?: defaultValue
    }


    class CachedBooleanFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var defaultValue: Boolean = false,
    ) : FeatureToggle(key, description) {

        /**
         * Read once on first access and then fixed for the object's lifetime, so later provider
         * changes are not seen.
         */
        val isEnabled: Boolean by lazy { key.valuesProvider.getBoolean(key) ?: defaultValue }
    }

    class StringFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var defaultValue: String? = null,
    ) : FeatureToggle(key, description) {

        val value get() = key.valuesProvider.getString(key) ?: defaultValue

        /**
         * Splits on commas, trims each part and matches exact constant names. With value "RED,
         * BLUE,PINK" and no PINK constant, the result is [RED, BLUE] and PINK is logged. A null or
         * blank value gives an empty list.
         */
        inline fun <reified T : Enum<T>> toEnumList(): List<T> = runCatching {
            value?.takeIf { it.isNotBlank() }
                ?.split(',')
                ?.map { it.trim() }
                ?.mapNotNull { stringValue ->
                    try {
                        enumValueOf<T>(stringValue)
                    } catch (e: IllegalArgumentException) {
                        ErrorLogger.logError("FeatureToggles: unknown enum value '$stringValue' for key '$key'")
                        null
                    }
                }
        }.getOrNull() ?: emptyList()

        /** The value read as a comma-separated list of enum constant names (see [toEnumList]). */
        inline fun <reified T : Enum<T>> getParsed(): List<T> = toEnumList()
    }

    /**
     * Holds its value only in memory, and no provider is read.
     */
    class StringInMemoryFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var value: String = "",
    ) : FeatureToggle(key, description)

    class LongFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var defaultValue: Long? = null
    ) : FeatureToggle(key, description) {

        val value get() = key.valuesProvider.getLong(key) ?: defaultValue
    }

    /**
     * Like the string variant, the flag lives only in this object and is set directly.
     */
    class BooleanInMemoryFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var isEnabled: Boolean = false
    ) : FeatureToggle(key, description)

    class EnumFeatureToggle<T : Enum<T>>(
        override val key: ToggleKey,
        override val description: String? = null,
        val clazz: Class<T>,
        val defaultValue: T,
    ) : FeatureToggle(key, description) {

        /**
         * Resolved once without synchronization. A missing key becomes an empty name, which
         * valueOf rejects, so both missing and unknown names yield defaultValue.
         */
        val value: T by lazy(LazyThreadSafetyMode.NONE) {
            runCatching { java.lang.Enum.valueOf(clazz, key.valuesProvider.getString(key) ?: "") }
                .getOrDefault(defaultValue)
        }
    }

    class JsonFeatureToggle<T>(
        override val key: ToggleKey,
        override val description: String? = null,
        var defaultValue: T? = null,
        val clazz: Class<T>,
    ) : FeatureToggle(key, description) {

        val value: T?
            get() = try {
                key.valuesProvider.getString(key)?.let {
                    // This return leaves the getter directly; a JSON null literal also falls back
                    // to defaultValue.
                    return moshi.adapter(clazz).fromJson(it) ?: defaultValue
                } ?: defaultValue
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch is caught here and turned into defaultValue.
                defaultValue
            }
    }

    class MapFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        var valuesProvider: StringValueProvider = ZalrezoFirebaseRemoteConfig,
        var defaultValue: Map<String, String>? = null,
    ) : FeatureToggle(key, description) {

        val value: Map<String, String>?
            get() = try {
                // Reads from this toggle's own replaceable valuesProvider field rather than from
                // the key's provider.
                valuesProvider.getString(key)?.let { json ->
                    val type = Types.newParameterizedType(
                        Map::class.java, String::class.java, String::class.java
                    )
                    // The adapter is looked up for the parameterized Map<String, String> type
                    val adapter = moshi.adapter<Map<String, String>?>(type)
                    // Element types are checked at parse time, so JSON values that cannot be read
                    // as strings fail here.
                    return adapter.fromJson(json) ?: defaultValue
                } ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
    }

    class ListJsonFeatureToggle<T>(
        override val key: ToggleKey,
        override val description: String? = null,
        val clazz: Class<T>,
        var defaultValue: List<T>? = null
    ) : FeatureToggle(key, description) {

        @Suppress("SwallowedException")
        val value: List<T>? get() { return try {
            val json = key.valuesProvider.getString(key) ?: return defaultValue
            // Builds the List-of-clazz type at runtime so Moshi can pick the element adapter.
            val type = Types.newParameterizedType(List::class.java, clazz)
            try {
                return moshi.adapter<List<T>>(type).fromJson(json) ?: defaultValue
            } catch (e: Throwable) {
                ErrorLogger.logException(e)
                null
            }
        } catch (e: Exception) {
            defaultValue
        } }
    }

    class GroupFeatureToggle(
        override val key: ToggleKey,
        override val description: String? = null,
        val cache: Boolean = false
    ) : FeatureToggle(key, description) {

        val group: String?
            get() = if (cache) {
                // Only a non-null group is kept, so while the provider returns null, each access
                // queries it again.
                _cachedGroup = _cachedGroup ?: key.valuesProvider.getExperimentGroup(key)
                _cachedGroup
            } else {
                key.valuesProvider.getExperimentGroup(key)
            }

        // A missing or empty group counts as group A
        val isA: Boolean get() = group.isNullOrEmpty() || group?.uppercase() == "A"
        /**
         * Comparison is case-insensitive, so "b" and "B" both match.
         */
        val isB: Boolean get() = group?.uppercase() == "B"
        val isC: Boolean get() = group?.uppercase() == "C"
        val isD: Boolean get() = group?.uppercase() == "D"

        /**
         * True for B, C, D and for any other non-empty group name besides A.
         */
        val isExperiment: Boolean get() = !isA

        var _cachedGroup: String? = null
    }

    companion object {
        /**
         * Built on first use and shared by the JSON, map and list toggles, with no adapters added
         * to the builder.
         */
        private val moshi by lazy { Moshi.Builder().build() }
    }
}
