/*
 * Builds a DownloadScheduler on top of the WorkManager instance for the given context; each call
 * wraps that instance in a new scheduler.
 */
package app.downloader

import android.content.Context
import androidx.work.WorkManager
import by.zalrezo.downloader.DownloadScheduler
import by.zalrezo.downloader.WorkManagerDownloadScheduler

object DownloaderModule {

    fun provideDownloader(context: Context): DownloadScheduler {
        val workManager = WorkManager.getInstance(context)

        return WorkManagerDownloadScheduler(workManager)
    }
}
