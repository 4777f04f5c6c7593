/*
 * Receives the id of a clicked user in the public listing, and the companion invoke lets a lambda
 * stand in, as PublicFeedbackClickListener { id -> ... }.
 */
package com.fenlelia.trust.feedback.output.publiclisting

interface PublicFeedbackClickListener {
    fun userClicked(id: String)

    companion object {
        operator fun invoke(handler: (id: String) -> Unit): PublicFeedbackClickListener =
            object : PublicFeedbackClickListener {
                override fun userClicked(id: String) {
                    handler.invoke(id)
                }
            }
    }
}
