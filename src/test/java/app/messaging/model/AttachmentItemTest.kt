/*
 * Checks that a DocumentItem built from a delivered PDF attachment takes its title from the file
 * name, not from its local id or MIME type.
 */
package app.messaging.model

import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.view.AttachmentStatusView
import org.junit.Assert.assertEquals
import org.junit.Test

class AttachmentItemTest {

    // An attachment's title is its file name.
    @Test
    fun theTitleIsTheFileName() {
        val attachment = Attachment("local-1", null, "contract.pdf", 1024, Attachment.Status.DELIVERED, Attachment.Type.DOCUMENT, "application/pdf")
        val item = AttachmentItem.DocumentItem(attachment, AttachmentStatusView.Status.DOWNLOADED, "1 KB")
        assertEquals("contract.pdf", item.title)
    }
}
