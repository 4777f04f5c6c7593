/*
 * Fetches a user's trust profile summary and public feedback list through the Trust library
 * loaders and maps them into small data classes. Each suspend method builds a loader from a cached
 * config and a user id string, then runs that loader's Rx load on the io dispatcher. The configs
 * are cached in the companion object and wrap a copy of the given client that adds
 * TrustInterceptor's locale header.
 */
package by.zalrezo.userinfo.trust

import android.content.Context
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.kotlin.extensions.toLocaldDateTime
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.userinfo.interceptors.TrustInterceptor
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig
import com.fenlelia.trust.feedback.output.publiclisting.FeedbackPublicListingDataLoader
import com.fenlelia.trust.profile.core.ProfileDataLoader
import com.fenlelia.trust.profile.core.TrustProfileConfig
import okhttp3.Call
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDateTime
import java.net.URL
import kotlinx.coroutines.withContext

class Trust(
    private val dispatchers: DispatchersProvider,
    internal val context: Context,
    internal val callFactory: Call.Factory,
    internal val appLocale: AppLocale
) {

    data class TrustInfo(
        val replyTime: String?,
        val rating: Float?,
        val ratingCount: Int?
    ) {
        // Rating scaled to five points, rounded to one decimal
        val fiveRating = rating?.let {
            // For a rating of 0.86, 5*0.86*10 is 43, rint keeps 43 and dividing by 10 gives 4.3;
            // rint sends exact halves to the even whole number, so 42.5 becomes 42.
            Math.rint((5*it*10).toDouble()).toFloat()/10
        }
    }

    suspend fun getTrustInfo(userId: Long): TrustInfo {

        val loader = ProfileDataLoader(
            getTrustProfileConfig(context, callFactory, appLocale),
            getUserId(userId)
        )

        // blockingGet holds an io thread until the load completes, and the caller then resumes
        // with the mapped TrustInfo.
        return withContext(dispatchers.io) {
            loader.rxLoad()
                .map {
                    // Safe calls leave each field null when the profile lacks communication,
                    // reputation or feedback.
                    TrustInfo(
                        it.communication?.replyTimeText,
                        it.reputation?.feedback?.overallScore,
                        it.reputation?.feedback?.receivedCount
                    )
                }.blockingGet()
        }
    }

    data class Feedbacks(
        val feedbacks: List<Feedback>
    )

    data class Feedback(
        val rating: Float?,
        val name: String?,
        val date: LocalDateTime?
    )

    suspend fun getUserFeedbacks(userId: Long): Feedbacks {
        return withContext(dispatchers.io) {
            FeedbackPublicListingDataLoader(
                getFeedbackProfileConfig(context, callFactory, appLocale),
                getUserId(userId)
            )
            .rxLoad()
            .map {
                Feedbacks(
                    feedbacks = it.map {
                        Feedback(
                            rating = it.feedback?.normalizedScore,
                            name = it.name,
                            date = it.feedback?.givenAt?.toLocaldDateTime()
                        )
                    }
                )
            }
            .blockingGet()
        }
    }

    /**
     * For user 42 this yields sdrn:zalrezo:user:42, the id form both loaders receive.
     */
    internal fun getUserId(userId: Long) = "sdrn:zalrezo:user:$userId"

    companion object {

        /**
         * These cached configs are shared by every Trust instance; once one is set, later calls
         * ignore the context, client and locale they are given.
         */
        private var trustProfileConfig: TrustProfileConfig? = null
        private var trustFeedbackConfig: TrustFeedbackConfig? = null
        private var trustConfig: TrustConfig? = null

        /**
         * The factory must be an OkHttpClient, because it is cast before building.
         */
        fun getTrustProfileConfig(context: Context, okhttpClient: Call.Factory, appLocale: AppLocale) =
            trustProfileConfig ?: TrustProfileConfig.Builder
                .newBuilder(getTrustConfig(context, okhttpClient as OkHttpClient, appLocale))
                .profileApiUrl(URL(BackendParams.BASE_TRUST_PROFILE_URL))
                .build()
                .also { trustProfileConfig = it }

        fun getFeedbackProfileConfig(context: Context, okhttpClient: Call.Factory, appLocale: AppLocale) =
            trustFeedbackConfig ?: TrustFeedbackConfig.Builder
                .newBuilder(getTrustConfig(context, okhttpClient as OkHttpClient, appLocale))
                .feedbackApiUrl(URL(BackendParams.BASE_TRUST_FEEDBACK_URL))
                .build()
                .also { trustFeedbackConfig = it }

        /**
         * A client copy with TrustInterceptor is built on every call, but it is used only while no
         * TrustConfig is cached.
         */
        private fun getTrustConfig(context: Context, okhttpClient: OkHttpClient, appLocale: AppLocale) =
            okhttpClient.newBuilder()
                .addInterceptor(TrustInterceptor(appLocale))
                .build()
                .let {
                    trustConfig ?: TrustConfig.Builder
                        .newBuilder()
                        .httpClient(it)
                        .build(context)
                        .also { trustConfig = it }
                }

    }

}
