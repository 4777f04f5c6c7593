/*
 * Immutable SDK settings built from a Builder that requires an application name; tenant, version
 * and timeout stay null unless set, and the URL defaults to production.
 */
package com.oblera.android.houstonsdk

class HoustonSDKSettings private constructor(builder: Builder) {

    val application: String = builder.application
    val tenant: String? = builder.tenant
    val version: String? = builder.version
    val url: String = builder.customEnvironmentUrl
    /**
     * Null when the builder never set a timeout.
     */
    val httpTimeoutMillis = builder.httpTimeoutMillis

    companion object {
        @JvmStatic
        fun builder(application: String) = Builder(application)
    }

    class Builder internal constructor(internal val application: String) {
        internal var tenant: String? = null
        internal var version: String? = null
        internal var customEnvironmentUrl = Environment.PRODUCTION.url
        internal var httpTimeoutMillis: Long? = null

        fun tenant(value: String) = apply { this.tenant = value }

        fun version(value: String) = apply { this.version = value }

        /**
         * Writes the same field as customEnvironmentUrl, so whichever of the two is called last
         * decides the URL.
         */
        fun environment(value: Environment) = apply { this.customEnvironmentUrl = value.url }

        fun customEnvironmentUrl(value: String) = apply {
            this.customEnvironmentUrl = value
        }

        fun httpTimeoutMillis(value: Long) = apply { this.httpTimeoutMillis = value }

        fun build() = HoustonSDKSettings(this)
    }
}
