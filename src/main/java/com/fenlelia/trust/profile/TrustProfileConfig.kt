/*
 * Builds the profile configuration. A builder collects an optional API URL and optional headers.
 * build() combines them with TrustConfig's shared HTTP client and Gson into a data source, and
 * places it behind a repository that maps String keys to UserProfile. Builders can only be
 * obtained through newBuilder, and the resulting config exposes just that repository.
 */
package com.fenlelia.trust.profile

import com.fenlelia.trust.common.config.TrustConfig
import com.fenlelia.trust.common.core.repository.Repository
import com.fenlelia.trust.profile.group.UserProfile
import com.fenlelia.trust.profile.group.UserProfileIdApiDataSource
import java.net.URL
import java.util.HashMap

class TrustProfileConfig private constructor(
    val profileIdRepository: Repository<String, UserProfile>,
) {
    class Builder private constructor(private val trustConfig: TrustConfig) {

        private var profileApiUrl: URL? = null
        private var profileHeaders: Map<String, String>? = null

        /**
         * Set the profile API URL.
         */
        fun profileApiUrl(url: URL) = apply {
            profileApiUrl = url
        }

        /**
         * Set the headers to be sent with the requests.
         */
        fun profileHeaders(headers: Map<String, String>) = apply {
            profileHeaders = headers
        }

        fun build(): TrustProfileConfig {
            // Unset values fall back to the built-in default URL and an empty header map, so
            // build() works even when no setter was called.
            val finalProfileUrl = profileApiUrl ?: PROFILE_API_URL
            val finalProfileHeaders: Map<String, String> = profileHeaders ?: HashMap<String, String>()
            val reviewIdDatasource = UserProfileIdApiDataSource(
                finalProfileUrl,
                finalProfileHeaders,
                trustConfig.httpClient,
                trustConfig.gson
            )
            // The data source is attached after construction through the repository's mutable
            // dataSource property.
            val reviewIdRepository = Repository<String, UserProfile>().apply {
                dataSource = reviewIdDatasource
            }
            return TrustProfileConfig(reviewIdRepository)
        }

        companion object {
            private val PROFILE_API_URL = URL("https://api.service.example/")
            @JvmStatic
            fun newBuilder(trustConfig: TrustConfig) = Builder(trustConfig)
        }
    }
}
