/*
 * Drives the conversation screen through attaching a photo with Robolectric, then checks the
 * result on the replacement server and on screen. Each test first starts the server. After each
 * test the program run is ended before the server is stopped. The test passes a file written on
 * the spot back through the picker and sends it. It then reads the conversation the server stored,
 * while holding the server data's lock.
 */
package by.zalrezo.messaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.openTheShopsConversation
import by.zalrezo.messaging.ui.conversation.view.AttachmentImageView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import server.text
import java.io.File

/** Attaching a photo to a message of the shipped conversation. */
@RunWith(RobolectricTestRunner::class)
class AttachPhotoJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * The attach button offers photos; the photo the picker hands back is uploaded to the server, and the message
     * the server keeps carries it, at the address the upload gave.
     */
    @Test
    fun aPickedPhotoIsUploadedAndSentWithTheMessage() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)

        conversation.findViewById<View>(R.id.attach).performClick()
        // the attach button offers photos
        ProgramRun.waitFor(conversation, conversation.getString(R.string.mes_attachment_actions_photo))
        ProgramRun.click(conversation, conversation.getString(R.string.mes_attachment_actions_photo))
        val picker = ProgramRun.nextStartedActivity(conversation)!!
        // A real 40×30 PNG is written into the cache directory, so the file Uri handed back names
        // a readable image.
        val photo = File(conversation.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's answer is delivered to the intent captured just above: RESULT_OK and the
        // photo's Uri, as a one-item string list under EXTRA_PHOTOS.
        shadowOf(conversation).receiveResult(picker, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("EXTRA_PHOTOS", arrayListOf(Uri.fromFile(photo).toString())))
        val send = conversation.findViewById<View>(R.id.send)
        assertTrue("the photo can be sent", ProgramRun.idleUntil { send.isEnabled })
        send.performClick()
        // The upload and send finish off the main thread, so this polls with a 30 limit until the
        // stored message has exactly one attachment.
        assertTrue("the server keeps the message with the photo", ProgramRun.idleUntil(30) { lastMessage().getAsJsonArray("attachments").size() == 1 })
        assertTrue("it shows in the conversation", ProgramRun.idleUntil { shownPhotos(conversation) == 1 })
        val url = lastMessage().getAsJsonArray("attachments")[0].asJsonObject.text("parameters.download_link")!!
        // The download link must end with one of the upload keys the server recorded, which ties
        // the sent message to the stored upload.
        assertTrue(url, ReplacementServer.data.uploads.keys.any { url.endsWith(it) })
    }

    private fun shownPhotos(conversation: Activity): Int {
        // Counts shown AttachmentImageViews by walking the view tree recursively; a view that is
        // not a ViewGroup adds no children.
        fun count(view: View): Int = (if (view is AttachmentImageView && view.isShown) 1 else 0) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).sumOf { count(group.getChildAt(it)) } } ?: 0)
        return count(conversation.findViewById(R.id.recycler))
    }

    /**
     * The server data is read under its lock, and single() fails unless exactly one conversation
     * is stored.
     */
    private fun lastMessage() = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").single().getAsJsonArray("messages").last().asJsonObject
    }
}
