package com.oblera.domain.messaging.ui.utils

import com.fenlelia.messaging.core.common.data.model.HighlightModel
import com.oblera.domain.messaging.utils.MessagingHighlightProvider

/**
 * This class is a default instance [MessagingHighlightProvider]. It provides no [HighlightModel].
 * @see MessagingHighlightProvider
 */
class DefaultMessagingHighlightProvider: MessagingHighlightProvider {

    /**
     * Returning null means no highlight model is provided.
     */
    override fun getHighlightModel(): HighlightModel? = null
}
