/*
 * Builds the profile repository. The Builder takes an optional API base URL and optional headers,
 * in any order. build fills in defaults for whichever is unset. It then wraps a
 * UserProfileIdApiDataSource, which uses the TrustConfig's HTTP client and Gson, in a Repository
 * and passes that to the private constructor.
 */
package com.fenlelia.trust.profile.core

import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.core.repository.Repository
import java.net.URL

class TrustProfileConfig private constructor(
    val profileIdRepository: Repository<String, UserProfile>
) {

    /**
     * The private constructor forces creation through newBuilder, so a TrustConfig is always
     * supplied.
     */
    class Builder private constructor(private val trustConfig: TrustConfig) {

        private var profileApiUrl: URL? = null
        private var profileHeaders: Map<String, String>? = null

        fun profileApiUrl(url: URL): Builder {
            this.profileApiUrl = url
            return this
        }

        fun profileHeaders(headers: Map<String, String>): Builder {
            this.profileHeaders = headers
            return this
        }

        fun build(): TrustProfileConfig {
            val profileIdApiUrl = profileApiUrl ?: PROFILE_API_URL
            // When no headers were set, an empty map is used, so requests carry no extra headers.
            val headers = profileHeaders ?: hashMapOf()

            val dataSource = UserProfileIdApiDataSource(
                profileIdApiUrl,
                headers,
                trustConfig.httpClient,
                trustConfig.gson
            )
            val profileRepository = Repository<String, UserProfile>().apply {
                this.dataSource = dataSource
            }
            return TrustProfileConfig(profileRepository)
        }

        companion object {
            private val PROFILE_API_URL = URL("https://profile-api.service.example/")

            @JvmStatic
            fun newBuilder(trustConfig: TrustConfig): Builder = Builder(trustConfig)
        }

    }

}
