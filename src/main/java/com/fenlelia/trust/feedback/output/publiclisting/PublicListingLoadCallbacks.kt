package com.fenlelia.trust.feedback.output.publiclisting

import com.fenlelia.trust.common.core.config.LoadCallbacks
import com.fenlelia.trust.feedback.output.shared.model.Participant

/**
 * Interface that defines callbacks for when public listing is retrieved
 * server-side.
 *
 * You have to implement these functions to check if the operation succeeded or
 * not.
 */
interface PublicListingLoadCallbacks : LoadCallbacks<List<Participant>>
