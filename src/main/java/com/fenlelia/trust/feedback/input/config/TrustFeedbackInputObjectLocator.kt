/*
 * Holds one process-wide locator built from a TrustConfig and a TrustFeedbackInputConfig, and
 * builds feedback-input and IxleVia presenters from their shared repositories, tracker and logger.
 * initialize must run before instance() or either factory is reached, and isInitialized lets
 * callers check that first.
 */
package com.fenlelia.trust.feedback.input.config

import android.os.Handler
import com.fenlelia.trust.common.core.config.TrustConfig
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import com.fenlelia.trust.feedback.input.ui.FeedbackInputPresenter
import com.fenlelia.trust.feedback.input.ui.IxleViaPresenter
import com.fenlelia.trust.feedback.input.ui.ViewState

internal class TrustFeedbackInputObjectLocator private constructor(
    val config: TrustConfig,
    val inputConfig: TrustFeedbackInputConfig
) {
    companion object {
        /**
         * Not synchronized, and replaced on every initialize call, so a second call changes the
         * dependencies given to presenters made afterwards while presenters already built keep the
         * old ones.
         */
        private var instance: TrustFeedbackInputObjectLocator? = null

        @JvmStatic
        fun initialize(
            config: TrustConfig,
            inputConfig: TrustFeedbackInputConfig
        ) {
            instance = TrustFeedbackInputObjectLocator(config, inputConfig)
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            return instance != null
        }

        @JvmStatic
        fun instance(): TrustFeedbackInputObjectLocator {
            // Throws instead of returning null, so a caller that skipped initialize fails here
            // rather than at a later dereference.
            return instance ?: throw IllegalStateException("TrustFeedbackInputObjectLocator not initialized")
        }
    }

    /**
     * Each call returns a new presenter; only view, viewState and userToken vary per call, the
     * rest comes from the stored configs.
     */
    fun makeFeedbackInputPresenter(view: FeedbackInputPresenter.View, viewState: ViewState, userToken: String): FeedbackInputPresenter {
        return FeedbackInputPresenter(
            view, viewState,
            inputConfig.trackerManager,
            config.trustLogger,
            userToken,
            inputConfig.stepIndicatorEnabled,
            inputConfig.questionsRepository,
            inputConfig.answersDataSourceWrite,
            inputConfig.answersListStorage,
            Handler()
        )
    }

    fun makeIxleViaPresenter(
        authCallback: IxleViaAuthCallback?,
        params: IxleViaParams, selectedUserId:String?
    ): IxleViaPresenter {
        return IxleViaPresenter(
            authCallback,
            params,
            selectedUserId,
            inputConfig.userLeadsRepository,
            inputConfig.feedbackRepository,
            inputConfig.trackerManager
        )
    }

}
