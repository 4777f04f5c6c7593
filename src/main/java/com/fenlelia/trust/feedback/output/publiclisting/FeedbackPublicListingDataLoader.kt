/*
 * Binds a DataLoader that takes a String key and yields a list of Participant to the public
 * feedback repository from the given config, under the given id.
 */
package com.fenlelia.trust.feedback.output.publiclisting

import com.fenlelia.trust.common.core.repository.DataLoader
import com.fenlelia.trust.common.core.repository.Repository
import com.fenlelia.trust.feedback.common.TrustFeedbackConfig
import com.fenlelia.trust.feedback.output.shared.model.Participant

class FeedbackPublicListingDataLoader (
    val config: TrustFeedbackConfig,
    val id: String
) : DataLoader<String, List<Participant>>(id, config.publicFeedbackRepository)
