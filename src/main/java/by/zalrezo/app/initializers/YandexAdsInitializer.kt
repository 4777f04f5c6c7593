/*
 * Starts the Yandex Mobile Ads SDK during app startup and logs when the SDK reports that it is
 * ready, after the Dagger and RudderStack initializers.
 */
package by.zalrezo.app.initializers

import android.content.Context
import com.yandex.mobile.ads.common.MobileAds
import logging.ErrorLogger
import androidx.startup.Initializer as AppInitializer

class YandexAdsInitializer : AppInitializer<Unit> {

    override fun create(context: Context) {
        println("init -> YandexAdsInitializer")
        // The completion lambda runs asynchronously, so create returns before the SDK is ready.
        MobileAds.initialize(context) {
            ErrorLogger.i("Yandex Ads was initialized")
        }
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> {
        return listOf(
            DaggerInitializer::class.java,
            RudderStackAnalyticsInitializer::class.java
        )
    }
}
