/*
 * Pairs an attachment with an optional error code, either as a document with a name and
 * description or as an image, which never sets an error.
 */
package app.messaging.model

import ep.Attachment2

sealed class DataResult(open val data: Attachment2, open val error: Int? = null) {

    data class Document(
        override val data: Attachment2,
        val name: String,
        val description: String,
        override val error: Int?
    ) : DataResult(data, error) {
        val hasError: Boolean
            get() = error != null
    }

    data class Image(override val data: Attachment2) : DataResult(data)
}
