/*
 * Public entry point that forwards to the internal locator, so host code can set up and check
 * feedback input.
 */
package com.fenlelia.trust.feedback.input.config

import com.fenlelia.trust.common.core.config.TrustConfig

object TrustSDK {
    fun initializeFeedbackInput(
        config: TrustConfig,
        inputConfig: TrustFeedbackInputConfig
    ) {
        return TrustFeedbackInputObjectLocator.initialize(config, inputConfig)
    }

    fun isFeedbackInputInitialized(): Boolean {
        return TrustFeedbackInputObjectLocator.isInitialized()
    }
}
