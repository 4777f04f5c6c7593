/*
 * Schedules each download as a one-time WorkManager request for DownloadWorker, passes the URL
 * under DOWNLOAD_URL_KEY, and returns the request id so callers can follow the work's state.
 */
package by.zalrezo.downloader

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.UUID

internal class WorkManagerDownloadScheduler(private val workManager: WorkManager): DownloadScheduler {
    override fun enqueue(url: String): UUID {
        val vk = buildRequest(url)

        workManager.enqueue(vk)

        // The id is fixed when the request is built, so it matches the work just enqueued.
        return vk.id
    }

    private fun buildRequest(url: String): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf(DOWNLOAD_URL_KEY to url))
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
    }

    companion object {
        const val DOWNLOAD_URL_KEY: String = "file_url"
    }
}
