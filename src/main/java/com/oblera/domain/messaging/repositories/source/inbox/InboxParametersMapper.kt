package com.oblera.domain.messaging.repositories.source.inbox

/**
 * Query parameters of one inbox page (InboxApiRest.inboxConversationList), in the paging form the
 * same API takes for message pages (GetNewMessagesRequest/GetPreviousMessageRequest): the page
 * hash of the anchor conversation and "next" = true for the conversations newer than it, false for
 * the older ones. No page hash asks for the first page (no parameters).
 * The keep* flags say which stored pages the caller keeps: keepNewest asks for newer pages.
 */
class InboxParametersMapper {

    fun apply(
        pageHash: String?,
        keepOldestPage: Boolean? = null,
        keepOldestUser: Boolean,
        keepNewest: Boolean
    ): Map<String, String> =
        if (pageHash.isNullOrEmpty()) {
            emptyMap()
        } else {
            mapOf(
                PAGE_HASH to pageHash,
                NEXT to keepNewest.toString()
            )
        }

    private companion object {
        const val PAGE_HASH = "pageHash"
        const val NEXT = "next"
    }
}
