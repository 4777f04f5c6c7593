/*
 * Setup that runs in every process, without the main-process check. It activates Yandex Metrica
 * with the backend API key and the installed app's version name, then enables automatic activity
 * tracking.
 */
package se.alvotia.belarus.app.initializer

import android.app.Application

import by.zalrezo.re.core.backend.BackendParams

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class ProcessIndependentInitializer(private val app: Application) {

    fun initialize() {
        initYandexMetrica()
    }

    private fun initYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder(BackendParams.YANDEX_METRICA_API_KEY)
            .withAppVersion(app.packageManager.getPackageInfo(app.packageName, 0).versionName)
            .build()
        YandexMetrica.activate(app.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(app)
    }
}
