/*
 * Checks which string resource AttachmentSizeFormatter.formatSize picks for a byte count, and the
 * two-decimal number it fills in. Each result is compared with the app's own formatting of that
 * resource.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AndroidStringProvider
import by.zalrezo.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttachmentSizeFormatterTest {

    // Documents in a conversation show their size in decimal kilobytes, and in megabytes above one million bytes.
    @Test
    fun attachmentSizesAreKilobytesUpToAMillionBytesThenMegabytes() {
        // With the US locale the decimal separator is a dot, so "1.50" matches.
        Locale.setDefault(Locale.US)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val formatter = AttachmentSizeFormatter(AndroidStringProvider(app))

        assertEquals(app.getString(R.string.mes_conversation_attachment_document_size_kb, "1.50"), formatter.formatSize(1_500))
        // The limit is inclusive: 1,000,000 bytes stays in kilobytes, as 1000.00.
        assertEquals(app.getString(R.string.mes_conversation_attachment_document_size_kb, "1000.00"), formatter.formatSize(1_000_000))
        // Above the limit, 2,500,000 bytes divided by 1,000,000 gives 2.50 megabytes.
        assertEquals(app.getString(R.string.mes_conversation_attachment_document_size_mb, "2.50"), formatter.formatSize(2_500_000))
    }
}
