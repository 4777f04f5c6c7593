/*
 * Builds a bundle of feedback data sources that share one base URL, one header map, and the HTTP
 * client and Gson taken from a TrustConfig. The nested Builder collects optional overrides, and
 * build() fills in defaults. It then constructs two read repositories, one for public listings and
 * one for private listings, plus two write data sources for disputes and replies. Callers get a
 * Builder from newBuilder, may set the URL and headers in any order, and call build() last. Each
 * build() call creates new instances.
 */
package com.fenlelia.trust.feedback.common

import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.core.repository.Repository
import com.fenlelia.trust.feedback.output.privatelisting.PrivateFeedbackApiDataSourceRead
import com.fenlelia.trust.feedback.output.privatelisting.Trade
import com.fenlelia.trust.feedback.output.privatelisting.textinput.DisputeApiDataSourceWrite
import com.fenlelia.trust.feedback.output.privatelisting.textinput.ReplyApiDataSourceWrite
import com.fenlelia.trust.feedback.output.publiclisting.PublicFeedbackApiDataSourceRead
import com.fenlelia.trust.feedback.output.shared.model.Participant
import java.net.URL

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class TrustFeedbackConfig private constructor(
    val feedbackApiUrl: URL,
    val feedbackHeaders: Map<String, String>,
    val publicFeedbackRepository: Repository<String, List<Participant>>,
    val privateFeedbackRepository: Repository<String, List<Trade>>,
    val disputeDataSourceWrite: DisputeApiDataSourceWrite,
    val replyApiDataSourceWrite: ReplyApiDataSourceWrite
) {

    class Builder private constructor(private val trustConfig: TrustConfig) {
        companion object {
            /**
             * This default base URL is used when feedbackApiUrl() was never called.
             */
            private val FEEDBACK_API_URL = URL("https://service.example/")

            @JvmStatic
            fun newBuilder(trustConfig: TrustConfig) = Builder(trustConfig)
        }

        private var feedbackApiUrl: URL? = null
        private var feedbackHeaders: Map<String, String>? = null

        fun feedbackApiUrl(url: URL) = apply { this.feedbackApiUrl = url }
        fun feedbackHeaders(headers: Map<String, String>) = apply { this.feedbackHeaders = headers }

        fun build(): TrustFeedbackConfig {
            // An unset URL falls back to FEEDBACK_API_URL and unset headers become an empty map,
            // so none of the data sources below receive null.
            val feedbackApiUrl = this.feedbackApiUrl ?: FEEDBACK_API_URL
            val feedbackHeaders = this.feedbackHeaders ?: hashMapOf()

            // Each repository starts empty and gets its read data source assigned inside apply.
            // All four data sources get the same URL, the same header map instance, the same
            // client and the same Gson, so a header override reaches every request they make.
            val publicFeedbackRepository = Repository<String, List<Participant>>().apply {
                dataSource = (
                    PublicFeedbackApiDataSourceRead(
                        feedbackApiUrl,
                        feedbackHeaders,
                        trustConfig.httpClient,
                        trustConfig.gson
                    )
                )
            }
            val privateFeedbackRepository = Repository<String, List<Trade>>().apply {
                dataSource = (
                    PrivateFeedbackApiDataSourceRead(
                        feedbackApiUrl,
                        feedbackHeaders,
                        trustConfig.httpClient,
                        trustConfig.gson
                    )
                )
            }
            // The write data sources are handed over directly rather than wrapped in a Repository
            // like the two readers above.
            val disputeDataSourceWrite = DisputeApiDataSourceWrite(
                feedbackApiUrl,
                feedbackHeaders,
                trustConfig.httpClient,
                trustConfig.gson
            )

            val replyApiDataSourceWrite = ReplyApiDataSourceWrite(
                feedbackApiUrl,
                feedbackHeaders,
                trustConfig.httpClient,
                trustConfig.gson
            )

            return TrustFeedbackConfig(
                feedbackApiUrl,
                feedbackHeaders,
                publicFeedbackRepository,
                privateFeedbackRepository,
                disputeDataSourceWrite,
                replyApiDataSourceWrite
            )
        }
    }
}
