/*
 * Runs one file download as a WorkManager job in the foreground. doWork reads the URL from the
 * input data and promotes the job to a foreground service with a progress notification. It then
 * streams the response body, on the IO dispatcher, into the app's external files directory. Every
 * notification step shares one NotificationCompat builder, so getForegroundInfo, through
 * ensureNotificationBuilder, must run before any progress, completion or failure notice uses it.
 * Progress goes both to WorkManager's progress data and to notification 1, while the final
 * success, carrying the saved path, or the failure is posted as notification 2.
 */
package by.zalrezo.downloader

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import by.zalrezo.downloader.WorkManagerDownloadScheduler.Companion.DOWNLOAD_URL_KEY
import logging.ErrorLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Number of bytes read per loop pass; each pass also publishes progress and reposts the
 * notification.
 */
private const val DEFAULT_BUFFER_SIZE = 8192

class DownloadWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Each worker instance creates its own client, and requests run synchronously through
     * execute().
     */
    private val client = OkHttpClient()
    /**
     * Set once by ensureNotificationBuilder and then changed in place by each show method, so a
     * later notice keeps any setting it does not overwrite.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    override suspend fun doWork(): Result {
        // A missing URL fails the job at once, before any foreground promotion or notification.
        val fileUrl = inputData.getString(DOWNLOAD_URL_KEY) ?: return Result.failure()

        // Must come before the download because it initializes notificationBuilder, which the
        // progress and failure paths use without checking.
        setForeground(getForegroundInfo())

        // execute() and the stream copy block, so all network and file work runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val (file, mimeType) = downloadFile(fileUrl)
                showCompleteNotification(file, mimeType)
                Result.success(workDataOf(OUTPUT_FILE_PATH_KEY to file.absolutePath))
            } catch (e: Exception) {
                ErrorLogger.log(e, "Failed to download file: $fileUrl")
                showFailedNotification()
                Result.failure()
            }
        }
    }

    // Create the notification channel used for download notifications
    private fun createNotificationChannel() {
        // With IMPORTANCE_HIGH the notices can appear as heads-up; creating a channel that already
        // exists with the same ID changes nothing, so calling this on every foreground request has
        // no extra effect.
        val channel = NotificationChannel(
            DOWNLOAD_COMPLETE_CHANNEL_ID,
            context.getString(by.zalrezo.resources.R.string.notification_category_file_downloads),
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun createOpenFileIntent(file: File, mimeType: String): Intent {
        // The authority must match a FileProvider that the app declares, and the file must lie
        // under a path it shares, otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.imagesprovider", file)
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // Lets the viewing app read the content URI without the file being made public.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    @Throws(IOException::class)
    private suspend fun downloadFile(fileUrl: String): Pair<File, String> {
        // Fallback type used when the response carries no Content-Type.
        var mimeType = "application/octet-stream"

        val request = Request.Builder().url(fileUrl).build()

        // use closes the response, and with it the body stream, whether the copy finishes or
        // throws.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            val body = response.body ?: throw IOException("Empty response body")


            // Because a default is given, a missing header yields the fallback; the raw header
            // value later becomes the open intent's MIME type.
            val headerMimeType = response.header("Content-Type", "application/octet-stream")
            if (headerMimeType != null) {
                mimeType = headerMimeType
            }

            val fileName = resolveFileName(response, fileUrl)
            val downloadDir = context.getExternalFilesDir(null)
            val file = File(
                downloadDir,
                fileName
            )
            // Canonical paths resolve '..' and symlinks, so a name such as '../x' or 'a/b', taken
            // from Content-Disposition or the URL, ends up with a parent other than the download
            // directory and is rejected; 'report.pdf' passes.
            val baseDir = (downloadDir ?: File("")).canonicalFile
            if (file.canonicalFile.parentFile != baseDir) {
                throw IOException("Invalid file name: $fileName")
            }

            // Returns -1 when the server sends no Content-Length.
            val totalBytes = body.contentLength()
            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val data = ByteArray(DEFAULT_BUFFER_SIZE)
                    var totalRead = 0L
                    var bytesRead: Int
                    while (inputStream.read(data).also { bytesRead = it } != -1) {
                        outputStream.write(data, 0, bytesRead)
                        totalRead += bytesRead
                        // Percent of bytes read so far: with totalBytes 2000 and totalRead 500
                        // this gives 100 * 0.25 = 25; an unknown length gives -1, which becomes an
                        // indeterminate bar.
                        val progress = if (totalBytes > 0) {
                            (100 * (totalRead.toFloat() / totalBytes)).toInt()
                        } else {
                            -1
                        }
                        // Published through WorkManager, so anything observing this work's info
                        // can read the 'progress' value; this runs once per buffer read.
                        setProgress(workDataOf("progress" to progress))

                        // Update the notification with progress
                        showProgressNotification(fileName, progress)
                    }
                }
            }
            file to mimeType
        }
    }

    /**
     * Builds the foreground notification from the shared builder in its current state, under the
     * progress ID, so later progress updates replace it in place.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Ensure the notification channel is created
        ensureNotificationBuilder()

        val notification = notificationBuilder.build()
        // Return the ForegroundInfo with the notification
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later take an explicit foreground service type, here data sync; the
            // else branch uses the constructor without a type.
            ForegroundInfo(
                NOTIFICATION_DOWNLOAD_PROGRESS_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIFICATION_DOWNLOAD_PROGRESS_ID, notification)
        }
    }

    // Determine the file name from the response header or URL
    private fun resolveFileName(response: Response, fileUrl: String): String {
        // 1. Try to get the filename from Content-Disposition
        val contentDisposition = response.header("Content-Disposition")
        if (contentDisposition != null) {
            // Captures everything after 'filename=' up to the end of the header, and trim then
            // strips the surrounding quotes; for example, 'attachment; filename="a.pdf"' gives
            // a.pdf.
            val fileNameRegex = Regex("filename\\s*=\\s*(\"?.+\"?)")
            val matchResult = fileNameRegex.find(contentDisposition)
            matchResult?.let {
                return it.groupValues[1].trim('"')
            }
        }

        // 2. Get the filename from the last segment of the URL
        val urlFileName = fileUrl.substringAfterLast('/')

        if (urlFileName.contains('.')) {
            return urlFileName
        }

        // 3. Generate a filename based on the Content-Type
        val contentType = response.header("Content-Type") ?: "application/octet-stream"
        // An unknown type falls back to 'bin'; for example, 'report' with application/pdf becomes
        // report.pdf, while a URL that ends in '/' leaves an empty segment and gives '.bin'.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: "bin"
        return "${urlFileName}.$extension"
    }


    // Ensure the notification builder is initialized
    private fun ensureNotificationBuilder() {
        // Create notification channel if needed
        createNotificationChannel()

        // Initialize notification builder if it's not already initialized
        if (!::notificationBuilder.isInitialized) {
            // Uses the channel created just above; the builder starts as an ongoing, high-priority
            // downloading notice.
            notificationBuilder = NotificationCompat.Builder(context, DOWNLOAD_COMPLETE_CHANNEL_ID)
                .setContentTitle(context.getString(by.zalrezo.resources.R.string.downloader_notification_title_downloading))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true) // Initial notification as ongoing (false by default)
        }
    }

    // Show the download completion notification
    private fun showCompleteNotification(file: File, mimeType: String) {
        val openIntent = createOpenFileIntent(file, mimeType = mimeType)
        // FLAG_IMMUTABLE stops whoever fires the pending intent from filling in or changing the
        // open-file intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)

        // Configure the builder to reflect completion
        val builder = notificationBuilder.apply {
            setContentTitle(context.getString(by.zalrezo.resources.R.string.downloader_notification_title_complete))
            setContentText(context.getString(by.zalrezo.resources.R.string.downloader_notification_title_tap_to_open, file.name))
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            setOngoing(false) // False for complete notification
            setProgress(0, 0, false) // No progress bar for complete
            // Tapping the notice opens the file and dismisses it.
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }

        // Show notification as complete
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_DOWNLOAD_COMPLETE_ID, builder.build()) // Use unique complete ID
    }

    /**
     * Reposts under the progress ID, which updates the foreground notification instead of adding a
     * new one.
     */
    private fun updateNotification() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_DOWNLOAD_PROGRESS_ID, notificationBuilder.build()) // Use unique progress ID
    }


    // Show failed notification
    private fun showFailedNotification() {
        // Because the builder is shared, this clears the progress bar and ongoing flag left by the
        // last progress update, then posts under the same ID as a success notice.
        notificationBuilder.apply {
            setContentTitle(context.getString(by.zalrezo.resources.R.string.downloader_notification_title_failed))
            setContentText("")
            setProgress(0, 0, false) // No progress
            setOngoing(false)
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_DOWNLOAD_COMPLETE_ID, notificationBuilder.build())
    }

    // Update the download notification with progress
    private fun showProgressNotification(fileName: String, progress: Int) {
        // Called once per buffer read; each call rebuilds and reposts the whole notification.
        notificationBuilder.apply {
            setContentTitle(context.getString(by.zalrezo.resources.R.string.downloader_notification_title_downloading))
            setContentText(fileName)
            // If we don't know the file size progress would be -1
            setProgress(100, progress, progress == -1)
        }
        updateNotification()
    }

    companion object {
        /**
         * Key under which a successful result reports the saved file's absolute path.
         */
        const val OUTPUT_FILE_PATH_KEY: String = "output_file_path"

        private const val DOWNLOAD_COMPLETE_CHANNEL_ID: String = "download_complete_channel"

        /**
         * Completion and failure share this ID, which is separate from the foreground progress ID
         * 1, so the result appears as its own notification.
         */
        private const val NOTIFICATION_DOWNLOAD_COMPLETE_ID = 2

        private const val NOTIFICATION_DOWNLOAD_PROGRESS_ID = 1
    }

}
