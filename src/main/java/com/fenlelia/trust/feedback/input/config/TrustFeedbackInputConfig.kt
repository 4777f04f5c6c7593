/*
 * Assembles the fixed dependencies and display options the feedback input flow reads. A Builder
 * from newBuilder holds the shared TrustConfig and TrustFeedbackConfig, and its setters only
 * record options. build(context) constructs every repository, API client, cache, storage and
 * tracker manager, all sharing the TrustConfig HTTP client and Gson and the feedback API URL and
 * headers, then fills unset options with defaults. Each build makes new instances, so configs from
 * one builder share no caches. UserLeadApi gets a toMutableMap copy of the headers; the other
 * clients get the map itself.
 */
package com.fenlelia.trust.feedback.input.config

import android.content.Context
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.common.core.repository.Repository
import com.fenlelia.trust.common.core.repository.TimestampValidatorSystemTime
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig
import com.fenlelia.trust.feedback.input.api.AnswersApiDataSourceWrite
import com.fenlelia.trust.feedback.input.api.FeedbackApi
import com.fenlelia.trust.feedback.input.api.FeedbackRepository
import com.fenlelia.trust.feedback.input.api.FeedbackRepositoryImpl
import com.fenlelia.trust.feedback.input.api.QuestionsApiDataSourceRead
import com.fenlelia.trust.feedback.input.api.UserLeadApi
import com.fenlelia.trust.feedback.input.api.UserLeadsRepository
import com.fenlelia.trust.feedback.input.api.UserLeadsRepositoryImpl
import com.fenlelia.trust.feedback.input.model.QuestionsList
import com.fenlelia.trust.feedback.input.storage.AnswersListStorage
import com.fenlelia.trust.feedback.input.storage.QuestionsPrefsDataCache
import com.fenlelia.trust.feedback.input.storage.UserLeadsInMemoryCache
import com.fenlelia.trust.feedback.input.tracking.PulseTracking
import com.fenlelia.trust.feedback.input.tracking.TrackerManager
import com.fenlelia.trust.feedback.input.tracking.TrackingCallbacks
import com.fenlelia.trust.feedback.input.util.UserLeadMapper
import com.oblera.pulse.tracker.PulseTracker
import kotlin.jvm.JvmStatic

/**
 * The private constructor means instances come only from Builder.build, which passes every
 * argument, so the false default on fillRatingsBelowSelected is never used by the builder.
 */
class TrustFeedbackInputConfig private constructor(
    val userLeadsRepository: UserLeadsRepository,
    val feedbackRepository: FeedbackRepository,
    val questionsRepository: Repository<String, QuestionsList>,
    val answersDataSourceWrite: AnswersApiDataSourceWrite,
    val answersListStorage: AnswersListStorage,
    val ratingButtonConfigs: Array<RatingButtonConfig>?,
    val fillRatingsBelowSelected: Boolean = false,
    val trackerManager: TrackerManager,
    val themeResId: Int,
    val stepIndicatorProvider: StepIndicatorProvider,
    val stepIndicatorEnabled: Boolean,
    val submitButtonEnabled: Boolean,
    val hintType: HintType,
    val isSecondaryButtonVisible: Boolean
) {

    /**
     * Create through newBuilder. The two configs stay fixed for the builder's life, while all
     * other options live in the mutable fields below until build reads them.
     */
    class Builder private constructor(
        private val trustConfig: TrustConfig,
        private val trustFeedbackConfig: TrustFeedbackConfig
    ) {
        /**
         * Both tracking inputs are optional; each non-null one is registered on the TrackerManager
         * during build.
         */
        private var pulseTracker: PulseTracker? = null
        private var trackingCallbacks: TrackingCallbacks? = null
        /**
         * Stays null unless set, and is passed to the config unchanged, including null.
         */
        private var ratingButtonConfigs: Array<RatingButtonConfig>? = null
        private var fillRatingsBelowSelected: Boolean = false
        /**
         * Null means R.style.TrustFeedbackInputTheme is used at build time.
         */
        private var themeResId: Int? = null
        /**
         * Null means a DefaultStepIndicatorProvider is created at build time.
         */
        private var stepIndicatorProvider: StepIndicatorProvider? = null
        /**
         * Defaults: step indicator on, submit button off, DRAWER hints, secondary button hidden.
         */
        private var stepIndicatorEnabled = true
        private var submitButtonEnabled: Boolean = false
        private var hintType: HintType = HintType.DRAWER
        private var isSecondaryButtonVisible: Boolean = false

        companion object {
            /**
             * Freshness window given to the user-leads cache validator: 1 * 60 * 1000 = 60,000.
             */
            private const val USER_LEADS_CACHE_TIME = 1 * 60 * 1000L
            /**
             * Questions cache window: 5 * 60 * 1000 = 300,000, five times the user-leads value,
             * given to the questions cache validator.
             */
            private const val QUESTIONS_CACHE_TIME = 5 * 60 * 1000L

            /**
             * Create a new [TrustFeedbackInputConfig.Builder]
             */
            @JvmStatic
            fun newBuilder(
                trustConfig: TrustConfig,
                trustFeedbackConfig: TrustFeedbackConfig
            ) = Builder(trustConfig, trustFeedbackConfig)
        }

        /**
         * Sets the Pulse tracker to use to track the UI
         */
        fun pulseTracker(pulseTracker: PulseTracker) = apply {
            // Each setter only stores its argument and returns this builder via apply so calls
            // chain; calling the same setter again replaces the earlier value.
            this.pulseTracker = pulseTracker
        }

        /**
         * Add Callbacks on the input UI interactions
         */
        fun trackingCallbacks(trackingCallbacks: TrackingCallbacks) = apply {
            this.trackingCallbacks = trackingCallbacks
        }

        /**
         * Use custom set of rating buttons in the questionnaire
         */
        fun ratingButtonConfigs(configs: Array<RatingButtonConfig>) = apply {
            // The array is stored by reference, not copied, and handed to the config as is.
            this.ratingButtonConfigs = configs
        }

        /**
         * Sets behaviour of appearance of rating buttons below selected
         */
        fun fillRatingsBelowSelected(fillRatingsBelowSelected: Boolean) = apply {
            this.fillRatingsBelowSelected = fillRatingsBelowSelected
        }

        /**
         * Overwrites the main theme of the questionnaire
         */
        fun themeResId(themeResId: Int) = apply {
            this.themeResId = themeResId
        }

        /**
         * Overwrites the default step indicator view
         */
        fun stepIndicatorProvider(provider: StepIndicatorProvider?) = apply {
            // Accepts null, which restores the default provider at build time.
            this.stepIndicatorProvider = provider
        }

        /**
         * Indicates if we use the stepper in the questionnaire
         */
        fun stepIndicatorEnabled(enabled: Boolean) = apply {
            this.stepIndicatorEnabled = enabled
        }

        /**
         * Indicates if we use the submit button in the questionnaire
         */
        fun submitButtonEnabled(enabled: Boolean) = apply {
            this.submitButtonEnabled = enabled
        }

        /**
         * Sets hint type
         */
        fun hintType(hintType: HintType) = apply {
            this.hintType = hintType
        }

        /**
         * Sets the visibility of secondary button
         */
        fun isSecondaryButtonVisible(isSecondaryButtonVisible: Boolean) = apply {
            this.isSecondaryButtonVisible = isSecondaryButtonVisible
        }

        /**
         * Instantiate all dependencies and build a [TrustFeedbackInputConfig] with them
         */
        fun build(context: Context) = TrustFeedbackInputConfig(
            userLeadsRepository = UserLeadsRepositoryImpl(
                userLeadsLocalDataStore = UserLeadsInMemoryCache(
                    TimestampValidatorSystemTime(USER_LEADS_CACHE_TIME)
                ),
                userLeadsRemoteDataStore = UserLeadApi(
                    httpClient = trustConfig.httpClient,
                    gson = trustConfig.gson,
                    baseUrl = trustFeedbackConfig.feedbackApiUrl,
                    headers = trustFeedbackConfig.feedbackHeaders.toMutableMap()
                ),
                mapper = UserLeadMapper()
            ),

            feedbackRepository = FeedbackRepositoryImpl(
                remoteDataStore = FeedbackApi(
                    httpClient = trustConfig.httpClient,
                    gson = trustConfig.gson,
                    baseUrl = trustFeedbackConfig.feedbackApiUrl,
                    headers = trustFeedbackConfig.feedbackHeaders
                )
            ),

            questionsRepository = Repository<String, QuestionsList>().apply {
                // The remote QuestionsApiDataSourceRead becomes the data source, built from the
                // same URL, headers, HTTP client and Gson as the other API clients.
                dataSource = (
                    QuestionsApiDataSourceRead(
                        baseUrl = trustFeedbackConfig.feedbackApiUrl,
                        headers = trustFeedbackConfig.feedbackHeaders,
                        httpClient = trustConfig.httpClient,
                        gson = trustConfig.gson
                    )
                )
                // A QuestionsPrefsDataCache is then added, using the build Context and a validator
                // with the 300,000 window from QUESTIONS_CACHE_TIME.
                addDataCache(
                    QuestionsPrefsDataCache(
                        context = context,
                        gson = trustConfig.gson,
                        timestampValidator = TimestampValidatorSystemTime(QUESTIONS_CACHE_TIME)
                    )
                )
            },

            answersDataSourceWrite = AnswersApiDataSourceWrite(
                baseUrl = trustFeedbackConfig.feedbackApiUrl,
                headers = trustFeedbackConfig.feedbackHeaders,
                httpClient = trustConfig.httpClient,
                gson = trustConfig.gson
            ),

            answersListStorage = AnswersListStorage(context, trustConfig.gson),

            trackerManager = TrackerManager(trustConfig.trustLogger).apply {
                // Each build creates a new TrackerManager, so callbacks registered here belong
                // only to this config; the caller's TrackingCallbacks are added first.
                trackingCallbacks?.let { addTrackingCallbacks(it) }
                // A PulseTracker is wrapped in PulseTracking so it goes through the same
                // addTrackingCallbacks path; with neither input set, no callbacks are added here.
                pulseTracker?.let { addTrackingCallbacks(PulseTracking(it)) }
            },

            themeResId = themeResId ?: R.style.TrustFeedbackInputTheme,

            stepIndicatorProvider = stepIndicatorProvider ?: DefaultStepIndicatorProvider(),

            ratingButtonConfigs = ratingButtonConfigs,

            fillRatingsBelowSelected = fillRatingsBelowSelected,

            stepIndicatorEnabled = stepIndicatorEnabled,

            submitButtonEnabled = submitButtonEnabled,

            hintType = hintType,

            isSecondaryButtonVisible = isSecondaryButtonVisible
        )
    }
}
