/*
 * Declares the contract for queuing a download by URL and returning its work id.
 */
package by.zalrezo.downloader

import java.util.UUID

interface DownloadScheduler {
    fun enqueue(url: String): UUID
}
