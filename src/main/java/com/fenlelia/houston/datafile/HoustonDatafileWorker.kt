/*
 * Runs as a WorkManager job that reads a JSON datafile config from its input data. When that
 * config parses, it fetches the datafile from the config's URL through a DatafileLoader, which
 * stores it in a DatafileCache keyed by the config's key. The network client is built before the
 * config is checked, so it is created even when nothing is fetched. The job reports success on
 * every path.
 */
package com.fenlelia.houston.datafile

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.optimizely.ab.android.datafile_handler.DatafileCache
import com.optimizely.ab.android.datafile_handler.DatafileClient
import com.optimizely.ab.android.datafile_handler.DatafileLoader
import com.optimizely.ab.android.shared.Cache
import com.optimizely.ab.android.shared.Client
import com.optimizely.ab.android.shared.DatafileConfig
import com.optimizely.ab.android.shared.OptlyStorage
import config.DatafileConfigReader
import org.slf4j.LoggerFactory

// Background worker that downloads the datafile described by its input config and stores it in the cache.
class HoustonDatafileWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): ListenableWorker.Result {
        // A missing key yields null here, so DATAFILE_HOUSTON_CONFIG_KEY must match the key under
        // which the input data was stored.
        val optimizelyConfigJson: String? = inputData.getString(DATAFILE_HOUSTON_CONFIG_KEY)
        // Parsing is left to DatafileConfigReader; a null result skips the download below.
        val houstonDatafileConfig: DatafileConfig? = DatafileConfigReader.fromJson(optimizelyConfigJson)
        val houstonContext = DatafileClient(
            Client(OptlyStorage(applicationContext), LoggerFactory.getLogger(OptlyStorage::class.java)),
            LoggerFactory.getLogger(DatafileClient::class.java)
        )
        // With no config there is nothing to fetch, so the worker falls straight through to
        // success.
        if (houstonDatafileConfig != null) {
            // Datafile cache keyed by the config
            val eventDispatcher = DatafileCache(
                houstonDatafileConfig.key,
                Cache(
                    applicationContext,
                    LoggerFactory.getLogger(Cache::class.java)
                ),
                LoggerFactory.getLogger(DatafileCache::class.java)
            )
            // Downloads the datafile and stores it in the cache
            DatafileLoader(
                applicationContext,
                houstonContext,
                eventDispatcher,
                LoggerFactory.getLogger(DatafileLoader::class.java)
            ).getDatafile(
                houstonDatafileConfig.url,
                // No listener
                null,
            )
        }
        // Success is returned whether or not a config was present, so this job is never retried
        // from here.
        return ListenableWorker.Result.success()
    }

    companion object {
        /**
         * This is the input-data key that the config JSON is read from.
         */
        private const val DATAFILE_HOUSTON_CONFIG_KEY = "DatafileConfig"
    }
}
