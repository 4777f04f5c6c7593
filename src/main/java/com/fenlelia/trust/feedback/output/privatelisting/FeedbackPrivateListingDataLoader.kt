/*
 * Loads a list of trades by handing a String token and the config's private feedback repository to
 * the shared DataLoader base.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.fenlelia.trust.common.core.repository.DataLoader
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig

/**
 * Adds no behaviour of its own; all loading logic sits in the DataLoader base class.
 */
class FeedbackPrivateListingDataLoader(
        val config: TrustFeedbackConfig,
        val token: String
) : DataLoader<String, List<Trade>>(
        token,
        config.privateFeedbackRepository
)
